/*
 * Runs the app's start screen on Android through the B4A runtime. The Android lifecycle callbacks
 * in this class forward to a shared process BA, which raises the lower-case event subs further
 * down, such as _activity_create, _activity_resume and the click handlers. Static fields hold
 * process-wide state, set once by _process_globals. Instance fields on mostCurrent hold the views
 * and helpers of the live activity, so static subs reach them only through mostCurrent. On create
 * the screen lays out a tab bar, two tab pages, a banner and an open button, starts loading ads,
 * asks for storage permission on older Android and downloads a remote config that can force an
 * update or promote another app. Opening a file goes through one of several pickers, renders the
 * PSD to a PNG asynchronously and then starts act_fileviewer; multi-step flows are resumable subs,
 * switch-based state machines that return at each WaitFor and are resumed with that event's
 * values.
 */
package com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.developer.filepicker.controller.DialogSelectionListener;
import com.developer.filepicker.model.DialogProperties;
import com.developer.filepicker.view.FilePickerDialog;
import com.example.B4ANoboButton.B4ANoboButton;
import com.example.B4ASmoothBar.B4ASmoothBar;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.config.Configurations;
import com.sharpened.androidfileviewer.util.FreeImageUtil;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.OnDialogClickListener;
import com.yarolegovich.lovelydialog.LovelyInfoDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.yarolegovich.lovelydialog.LovelyTextInputDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * Points at the instance currently in front. onCreate and onResume set it and a real pause
	 * clears it, so static subs that dereference it must run only while an instance is live.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout sees a measured layout, so the poller and the first-layout work run
	 * only once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process is raised, and passed to it as the
	 * firstTime argument.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so each module's process globals are set only once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate. It survives activity recreation and carries the
	 * events for every static sub.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout, built in afterFirstLayout. It stays null until then,
	 * and onResume uses that to tell whether the first layout has happened.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items queued by addMenuItem before the options menu is built; null when nothing was added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak handle to an instance that paused without finishing, so the next onCreate can finish it
     * instead of leaving two copies alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;

    /**
     * Cached result of subExists("activity_keypress"), looked up on the first key press only; null
     * means not looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Encoded base of the config address; starter._decrypthongidads turns it into the URL prefix used
 * by the config download.
 */
public static String _taltalia_config_url = "";
/**
 * Whether interstitials may be shown. It starts false and is overwritten from the downloaded
 * config in _jobdone.
 */
public static boolean _fullads = false;
public static String _folder_save = "";
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Holds the event proxy made in _startactivityforresult, keeping the result listener referenced
 * while the picker is open.
 */
public static Object _ion = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Shared PSD renderer: _openpsdhere starts it, and its finish event is handled by
 * _make_png_finish.
 */
public static com.sharpened.androidfileviewer.util.FreeImageUtil _fileviewer = null;
public com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.doubletaptoclose _d = null;
public com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.clsadmob _ads = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _banneradfixedsize = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
/**
 * Holds the progress dialog returned by InitACProgressFlower from _showloading until _hideloading
 * dismisses it.
 */
public Object _objprocess = null;
public com.example.B4ASmoothBar.B4ASmoothBar _b4asmoothbar1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltabstrip = null;
public anywheresoftware.b4a.objects.TabStripViewPager _tabmaincontent = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_aboutapp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinfoversion = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_viewmoreapps = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_ratingapp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_viewpolicy = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_shareapp = null;
public com.example.B4ANoboButton.B4ANoboButton _nobobutton_open = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_removeads = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_reset = null;
public com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.starter _starter = null;
public com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.act_fileviewer _act_fileviewer = null;
public com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that anything raised during creation sees this instance as current.
        mostCurrent = this;
		// A null processBA means this is the first activity in the process; later creations reuse
		// the existing one.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop", "com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main");
			// Registers this class's event subs by reflection so that raiseEvent can find them by
			// lower-case name.
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
		else if (previousOne != null) {
			// previousOne is left by an earlier instance that paused without finishing; finishing
			// it keeps a single live copy of this screen.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the stale activity BA reference; afterFirstLayout publishes a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When this returns true the layout poller is posted here with a 5 ms delay; otherwise the
        // poller is only handed to the starter helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the layout has a real width, then pins its size
	 * and runs afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the layout yet, so it tries again on the
			// next 5 ms tick.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params as fixed values before any
			// content is added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA, sets up globals and raises activity_create and then activity_resume.
	 * It checks mostCurrent before starting and again after create, because a newer instance may
	 * have taken over in between.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop", "com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main");
        
        // Published as a weak reference so process code can reach the current activity's BA
        // without keeping it alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the new layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode are the SHELL and CREATE events raised and the activity wrapper
        // reinitialized before the usual create.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before the instance globals and activity_create run, because
        // both read them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish this activity or start another one; if this is no longer
		// mostCurrent, the resume part is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection keeps this working on API levels where invalidateOptionsMenu is absent. It
        // rebuilds the menu now that activity_create may have added items.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	/**
	 * Called while activity_create runs; onCreateOptionsMenu later turns the queued items into
	 * real menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when an activity_actionbarhomeclick sub
            // exists; reflection keeps the call off APIs that lack it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the queued items below are
        // skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false shows no menu when nothing was queued.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Action flag 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item on
				        // the bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime's locale to match the sub name; for
			// example, an item with event "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home is the action bar home button. It is routed to activity_actionbarhomeclick
    // and consumed, and any other item goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler exists, so focus changes cost no event dispatch otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raised from the UI thread with the item title as sender, and the click always counts
			// as handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object itself; _getba turns its string form into a class name.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true has consumed the key before the activity_keypress sub is
        // considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is handled on a later handler message and always consumed
			// here; runDirectly then decides from the sub's answer whether to finish.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously, so a false answer from the sub can still
				// pass the key on to super.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress. A result of null or true means handled. A false for Back
		 * finishes the activity itself, because the system never saw that key. A false for any
		 * other key returns false so onKeyDown falls through to super.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same lazy lookup as for key presses, but for activity_keyup; any result other than false
		// consumes the key-up.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing was raised yet if afterFirstLayout never created _activity, so there is nothing
        // to pause.
        if (_activity == null)
            return;
        // An older instance that pauses after a newer one has taken over must not raise events in
        // the newer one's name.
        if (this != mostCurrent)
			return;
		// Closes any open modal message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // Clearing mostCurrent makes isAnyActivityVisible report false and stops any pending
            // ResumeMessage or WaitForLayout for this instance.
            mostCurrent = null;
        }

        // A non-finishing instance may be recreated later; remembering it lets that onCreate
        // finish this one.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that the next onCreate does not try to finish an activity that is already
		// destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Before the first layout activityBA is null, and afterFirstLayout raises activity_resume
        // itself. After that, resume is raised through a posted message.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs on the next main-thread message and raises activity_resume only if the instance it was
     * made for is still mostCurrent, so a quick pause or recreation in between cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA hands the result to the listener registered by startActivityForResult, which
		// for file picking is the ion event.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which rebuilds every instance field on mostCurrent.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult is raised per permission. A grant code of 0 is
        // PackageManager.PERMISSION_GRANTED, so a denied storage permission arrives as
        // (PERMISSION_WRITE_EXTERNAL_STORAGE, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * True when either main or act_fileviewer has a live mostCurrent.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (act_fileviewer.mostCurrent != null);
return vis;}
 /**
  * Runs the process-globals sub of all four modules once per process. Any failure is rethrown
  * wrapped in a RuntimeException.
  */
 public static void initializeProcessGlobals() {
            if (processGlobalsRun == false) {
	            processGlobalsRun = true;
				try {
		main._process_globals();
		starter._process_globals();
		act_fileviewer._process_globals();
		httputils2service._process_globals();
				
			} catch (Exception e) {
				throw new RuntimeException(e);
			}		
        }
	}
/**
 * An ads.txt file in internal storage marks ads as removed. In that case the banner is hidden and
 * a thank-you toast is shown on every call; otherwise the banner is made visible. Errors while
 * touching the banner are recorded as the last exception, not thrown.
 */
public static String _update_adsstate() throws Exception{
if (File.Exists(File.getDirInternal(),"ads.txt")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("All ADS has been removed!!Thank you for your buying"),Common.False);
try {
mostCurrent._banneradfixedsize.setVisible(Common.False);
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
 };
 }else {
try {
mostCurrent._banneradfixedsize.setVisible(Common.True);
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
 };
 };
return "";
}
/**
 * The order matters. The main layout must load before the tab panel is sized from the bar's
 * height, and the panel starts 50dip below the bar to leave room for the banner that _loadads
 * places there. Example: a bar 168 px tall at density 3 on a 2000 px screen gives the panel a top
 * of 168+150 = 318 and a height of 1682.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xl = null;
anywheresoftware.b4a.objects.collections.List _data = null;
anywheresoftware.b4j.object.JavaObject _objrating = null;
mostCurrent._d._initialize(processBA,"Tap Back again to exit");
mostCurrent._activity.LoadLayout("Layout",mostCurrent.activityBA);
mostCurrent._pnltabstrip.SetLayout((int) (0),(int) (mostCurrent._b4asmoothbar1.getHeight()+Common.DipToCurrent(50)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._b4asmoothbar1.getHeight()-Common.DipToCurrent(50)));
mostCurrent._pnltabstrip.LoadLayout("frm_tabmaincontent",mostCurrent.activityBA);
// Two pages are loaded, matching the two tab entries added to the bar below.
mostCurrent._tabmaincontent.LoadLayout("frm_one",BA.ObjectToCharSequence("Form 1"));
mostCurrent._tabmaincontent.LoadLayout("frm_three",BA.ObjectToCharSequence("Form 3"));
_initnobobutton();
// Starts ad setup; the banner appears only after the Mobile Ads SDK reports ready.
_khoitaoads();
mostCurrent._b4asmoothbar1.setListener();
_tongmau0();
_xl = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_data = new anywheresoftware.b4a.objects.collections.List();
_data.Initialize();
// Each tab is a map with a drawable resource id under "icon" and a caption under "title", in page
// order: Home, then Settings.
_data.Add((Object)(Common.createMap(new Object[] {(Object)("icon"),(Object)(_xl.GetResourceId("drawable","ic_home_white_24dp")),(Object)("title"),(Object)("Home")}).getObject()));
_data.Add((Object)(Common.createMap(new Object[] {(Object)("icon"),(Object)(_xl.GetResourceId("drawable","ic_settings_white_24dp")),(Object)("title"),(Object)("Settings")}).getObject()));
_load_appinfo();
mostCurrent._b4asmoothbar1.addTab(_data);
// Android 10 and newer need no storage permission here
if (Phone.getSdkVersion()>=29) { 
Common.LogImpl("6589869","Phien ban android 10 tro len",0);
 }else 
{ if (_rp.Check(_rp.PERMISSION_WRITE_EXTERNAL_STORAGE)==Common.False) { 
_display_request_persmission();
 }else {
Common.LogImpl("6589878","Da duoc cap quyen ?",0);
 };
 }
;
_objrating = new anywheresoftware.b4j.object.JavaObject();
_objrating.InitializeContext(processBA);
// Calls StartupRating on this activity through reflection.
_objrating.RunMethod("StartupRating",(Object[])(Common.Null));
// The reply to this download is handled later in _jobdone.
_fetch_dataurl_online();
return "";
}
/**
 * Back is always consumed and passed to doubletaptoclose. Other keys return false, so the system
 * handles them.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
mostCurrent._d._taptoclose();
if (true) return Common.True;
 };
return false;
}
/**
 * Only a real close, not a move to the background, notifies the ad helper.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
mostCurrent._ads._background();
 };
return "";
}
/**
 * A denial reopens the explanation dialog, which asks again, so the prompt repeats until the
 * permission is granted. Results for other permissions are ignored.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if ((_permission).equals(_rp.PERMISSION_WRITE_EXTERNAL_STORAGE)) {
if (_result==Common.False) { 
_display_request_persmission();
 }else {
Common.LogImpl("6851973","Allow to save file  OK",0);
 };
 };
return "";
}
/**
 * After banner visibility is refreshed, an app-open ad is requested with argument 1 unless ads
 * have been removed.
 */
public static String  _activity_resume() throws Exception{
_update_adsstate();
if (File.Exists(File.getDirInternal(),"ads.txt")==Common.False) { 
mostCurrent._ads._showopenadifavailable(1);
 };
return "";
}
/**
 * Selecting a tab in the bar scrolls the pager with animation; _tabmaincontent_pageselected keeps
 * the bar in step when the pages are swiped.
 */
public static String  _b4asmoothbar1_tabselected(int _index) throws Exception{
Common.LogImpl("61507329","Da chon tab thuh "+BA.NumberToString(_index),0);
Common.LogImpl("61507330","Ho tro chuyen sang tab choi",0);
mostCurrent._tabmaincontent.ScrollTo(_index,Common.True);
return "";
}
/**
 * Handlers for the banner's events, found through the "BannerAdFixedSize" prefix given in
 * _loadads; they only log.
 */
public static String  _banneradfixedsize_adclosed() throws Exception{
Common.LogImpl("63342337","BannerAdFixedSize_AdClosed",0);
return "";
}
public static String  _banneradfixedsize_adopened() throws Exception{
Common.LogImpl("63407873","BannerAdFixedSize_AdOpened",0);
return "";
}
public static String  _banneradfixedsize_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("63276801","BannerAdFixedSize_FailedToReceiveAd ErrorCode="+_errorcode,0);
return "";
}
public static String  _banneradfixedsize_receivead() throws Exception{
Common.LogImpl("63211265","BannerAdFixedSize_ReceiveAd",0);
return "";
}
/**
 * Opens the rating dialog at once, without the session count used at startup.
 */
public static String  _btn_ratingapp_click() throws Exception{
anywheresoftware.b4j.object.JavaObject _objrating = null;
_objrating = new anywheresoftware.b4j.object.JavaObject();
_objrating.InitializeContext(processBA);
_objrating.RunMethod("RatingDialog",(Object[])(Common.Null));
return "";
}
/**
 * Starts the purchase flow as a resumable sub. The parent is null because the sub uses only static
 * state.
 */
public static void  _btn_removeads_click() throws Exception{
ResumableSub_btn_removeads_Click rsub = new ResumableSub_btn_removeads_Click(null);
rsub.resume(processBA, null);
}
/**
 * Trace of states: 0 waits for the billing connection (resumed at 15). On success, 3 queries the
 * in-app product whose id is starter._ads_sdk_id (resumed at 16). Exactly one product detail leads
 * to the billing flow launch in 6 and 7. A successful launch ends at 9 with no toast, and every
 * failure path reaches 14 and shows the error toast.
 */
public static class ResumableSub_btn_removeads_Click extends BA.ResumableSub {
public ResumableSub_btn_removeads_Click(com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main parent) {
this.parent = parent;
}
com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
Object _sf = null;
anywheresoftware.b4a.objects.collections.List _skudetails = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                state = 1;
                // WaitFor parks this sub; the billing_connected event resumes it with the
                // BillingResult in result[0].
                Common.WaitFor("billing_connected", processBA, this, starter._billing.ConnectIfNeeded(processBA));
                // Set after WaitFor so that the resume lands in case 15.
                state = 15;
                return;
            case 15:
                state = 1;
                _result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
                break;
            case 1:
                state = 14;
                if (_result.getIsSuccess()) {
                    state = 3;
                }
                break;
            case 3:
                state = 4;
                _sf = starter._billing.QuerySkuDetails(processBA,"inapp",Common.ArrayToList(new Object[]{(Object)(starter._ads_sdk_id)}));
                Common.WaitFor("billing_skuquerycompleted", processBA, this, _sf);
                state = 16;
                return;
            case 16:
                state = 4;
                _result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
                _skudetails = (anywheresoftware.b4a.objects.collections.List) result[1];
                break;
            case 4:
                state = 13;
                // Exactly one detail is required; an empty list or two matches both lead to the
                // error toast.
                if (_result.getIsSuccess() && _skudetails.getSize()==1) {
                    state = 6;
                }
                break;
            case 6:
                state = 7;
                // An empty offer token is passed for this one-time product.
                _result = _launchbillingflow(starter._billing,(anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper(), (ProductDetails)(_skudetails.Get(0))),"");
                break;
            case 7:
                state = 12;
                if (_result.getIsSuccess()) {
                    state = 9;
                }
                break;
            // Returning here ends the sub for good, because nothing resumes it again.
            case 9:
                state = 12;
                return;
            case 12:
                state = 13;
                break;
            case 13:
                state = 14;
                break;
            case 14:
                state = -1;
                Common.ToastMessageShow(BA.ObjectToCharSequence("Error starting billing process"),Common.True);
                break;
            default:
                break;
            }
        }
    }
}
/**
 * Delegates to the starter service's Reset_Ads sub.
 */
public static String  _btn_reset_click() throws Exception{
Common.CallSubNew(processBA,starter.getObject(),"Reset_Ads");
return "";
}
/**
 * Sends plain text with the Google Play link for this package, wrapped in a chooser titled "Share
 * app:".
 */
public static String  _btn_shareapp_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("text/plain");
_in.PutExtra("android.intent.extra.TEXT",(Object)(B4AApplication.getLabelName()+" is very good app. You can download it from Google Play here : https://play.google.com/store/apps/details?id="+B4AApplication.getPackageName()));
_in.WrapAsIntentChooser("Share app:");
Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
/**
 * Confirming the dialog raises moreapp_click, the event name plus "_click", which _moreapp_click
 * handles. The header icon is a FontAwesome glyph drawn by _fontawesometobitmap.
 */
public static String  _btn_viewmoreapps_click() throws Exception{
anywheresoftware.b4j.object.JavaObject _p_moreapps = null;
_p_moreapps = new anywheresoftware.b4j.object.JavaObject();
_p_moreapps.InitializeContext(processBA);
_p_moreapps.RunMethod("LovelyStandardDialog",new Object[]{(Object)("moreapp"),(Object)("Thank you for your using. If you want to view more our app, you can view it on Google Play!"),(Object)("View more my our apps"),(Object)("More apps"),(Object)(_fontawesometobitmap(BA.ObjectToString(Common.Chr((int) (0xf022))),(float) (30)).getObject()),(Object)(Colors.RGB((int) (58),(int) (92),(int) (255))),(Object)(Colors.White)});
return "";
}
/**
 * Confirming raises viewpolicy_click, which _viewpolicy_click answers by opening the policy page
 * in the browser.
 */
public static String  _btn_viewpolicy_click() throws Exception{
anywheresoftware.b4j.object.JavaObject _p_viewpolicy = null;
_p_viewpolicy = new anywheresoftware.b4j.object.JavaObject();
_p_viewpolicy.InitializeContext(processBA);
_p_viewpolicy.RunMethod("LovelyStandardDialog",new Object[]{(Object)("viewpolicy"),(Object)("Your privacy is important to View so we\u2019ve developed a Privacy Policy that covers how we collect, use, disclose, transfer and store your personal information"),(Object)("Our Privacy Policy"),(Object)("Privacy Policy"),(Object)(_fontawesometobitmap(BA.ObjectToString(Common.Chr((int) (0xf21b))),(float) (30)).getObject()),(Object)(Colors.RGB((int) (0),(int) (142),(int) (48))),(Object)(Colors.White)});
return "";
}
/**
 * Initializes the Mobile Ads SDK, waits for mobileads_ready and only then calls _loadads, so no ad
 * loads before the SDK is ready.
 */
public static void  _checkconsentandaddads() throws Exception{
ResumableSub_CheckConsentAndAddAds rsub = new ResumableSub_CheckConsentAndAddAds(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
public ResumableSub_CheckConsentAndAddAds(com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main parent) {
this.parent = parent;
}
com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main parent;
anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper _m = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                state = -1;
_m = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
// The object returned by Initialize is what WaitFor listens on for the ready event.
Common.WaitFor("mobileads_ready", processBA, this, (Object)(_m.Initialize(processBA)));
this.state = 1;
return;
case 1:
this.state = -1;
Common.LogImpl("63080195","After MobileAds_Ready",Colors.Magenta);
_loadads();
 if (true) break;
default:
 if (true) break;

            }
        }
    }
}
/**
 * Shows the permission explanation and, once the user confirms, asks the system for write access.
 */
public static void  _display_request_persmission() throws Exception{
ResumableSub_Display_Request_Persmission rsub = new ResumableSub_Display_Request_Persmission(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Display_Request_Persmission extends BA.ResumableSub {
public ResumableSub_Display_Request_Persmission(com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main parent) {
this.parent = parent;
}
com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main parent;
anywheresoftware.b4j.object.JavaObject _na = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                state = -1;
_na = new anywheresoftware.b4j.object.JavaObject();
_na.InitializeContext(processBA);
// The permission variant has only a positive button, so this sub resumes only when the user
// confirms.
_na.RunMethod("LovelyStandardDialogPermission",new Object[]{(Object)("requestruntime"),(Object)("App need read files on your phone, so please allow to continue!"),(Object)("Allow to read files on your phone"),(Object)("Allow Permission"),(Object)(_fontawesometobitmap(BA.ObjectToString(Common.Chr((int) (0xf10b))),(float) (30)).getObject()),(Object)(Colors.RGB((int) (246),(int) (43),(int) (43))),(Object)(Colors.White)});
Common.WaitFor("requestruntime_click", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
// CheckAndRequest shows the system prompt, and the answer comes back as activity_permissionresult.
_rp.CheckAndRequest(processBA,_rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
 if (true) break;
default:
 if (true) break;

            }
        }
    }
}
/**
 * Shows the AestheticDialog built by EmotionDialog.
 */
public static String  _emotiondialog() throws Exception{
anywheresoftware.b4j.object.JavaObject _p_emotiondialog = null;
_p_emotiondialog = new anywheresoftware.b4j.object.JavaObject();
_p_emotiondialog.InitializeContext(processBA);
_p_emotiondialog.RunMethod("EmotionDialog",(Object[])(Common.Null));
return "";
}
/**
 * Shows the "Not select file" error dialog built by FlatDialogError.
 */
public static String  _errornotopenfile() throws Exception{
anywheresoftware.b4j.object.JavaObject _p_errortoopenfile = null;
_p_errortoopenfile = new anywheresoftware.b4j.object.JavaObject();
_p_errortoopenfile.InitializeContext(processBA);
_p_errortoopenfile.RunMethod("FlatDialogError",(Object[])(Common.Null));
return "";
}
/**
 * Returns a wrapper that completes when the sub ends, which is right after the download starts and
 * not when it finishes.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _fetch_dataurl_online() throws Exception{
ResumableSub_fetch_dataurl_online rsub = new ResumableSub_fetch_dataurl_online(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Case 3 starts the download with catchState 5. An exception there is caught by the outer handler,
 * which jumps to 5 and shows a toast; 6 and -1 end the sub.
 */
public static class ResumableSub_fetch_dataurl_online extends BA.ResumableSub {
public ResumableSub_fetch_dataurl_online(com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main parent) {
this.parent = parent;
}
com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main parent;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                state = 1;
if (true) break;

case 1:
//try
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_j = new httpjob();
_j._initialize(processBA,"fetch_dataurl_online",main.getObject());
// 300000 ms is a five-minute timeout.
_j._getrequest().setTimeout((int) (300000));
// The decoded prefix plus a fixed file name forms the config address. The job name
// "fetch_dataurl_online" routes the reply to _jobdone.
_j._download(starter._decrypthongidads(_taltalia_config_url)+"update-psdopen-30112021.txt");
 if (true) break;

case 5:
//catch
this.state = 6;
this.catchState = 0;
Common.ToastMessageShow(BA.ObjectToCharSequence("An error occurred, please try again"),Common.False);
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
 if (true) break;

default:
 if (true) break;
            }
        }
        catch (Exception e) {
            // catchState 0 means no try block is active, so the error propagates to the caller.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Draws one FontAwesome glyph in white on the canvas of an unattached 32dip square panel and
 * returns it as a bitmap, used for dialog header icons.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _fontawesometobitmap(String _letter,float _iconsize) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.B4XCanvas _c = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _fnt = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b = null;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_p = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup)(B4XViewWrapper.XUI.CreatePanel(processBA,"").getObject()));
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
_c = new anywheresoftware.b4a.objects.B4XCanvas();
_c.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(_p.getObject())));
_fnt = B4XViewWrapper.XUI.CreateFontAwesome(_iconsize);
_r = _c.MeasureText(_letter,_fnt);
// Vertically centre the glyph on the canvas
_c.DrawText(processBA,_letter,_c.getTargetRect().getCenterX(),(int) (_c.getTargetRect().getCenterY()-_r.getHeight()/(double)2-_r.getTop()),_fnt,Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_b = _c.CreateBitmap();
// The canvas is released only after the bitmap has been taken from it.
_c.Release();
if (true) return _b;
return null;
}
/**
 * Builds the string by rejection. Rnd(48,123) gives codes 48 to 122, and only 48–57 ('0'–'9'),
 * 65–90 ('A'–'Z') and 97–112 ('a'–'p') are kept until n characters exist. n of 0 or less returns
 * an empty string.
 */
public static String  _generaterandomstring(int _n) throws Exception{
String _s = "";
int _rand = 0;
_s = "";
while (_s.length()<_n) {
_rand = Common.Rnd((int) (48),(int) (123));
if ((_rand>=48 && _rand<=57) || (_rand>=65 && _rand<=90) || (_rand>=97 && _rand<=112)) { 
_s = _s+BA.ObjectToString(Common.Chr(_rand));
 };
 }
;
if (true) return _s;
return "";
}
/**
 * Reads the static processBA field of this class by reflection; _startactivityforresult uses it to
 * start the picker.
 */
public static Object  _getba() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// Class.toString() starts with "class ", so cut it off to get the class name
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring(6));
if (true) return _jo.GetField("processBA");
return null;
}
/**
 * Rebuilds every instance field on mostCurrent. It must run before activity_create, whose code
 * calls methods on these objects.
 */
public static String  _globals() throws Exception{
mostCurrent._d = new com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.doubletaptoclose();
mostCurrent._ads = new com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.clsadmob();
mostCurrent._banneradfixedsize = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._objprocess = new Object();
mostCurrent._b4asmoothbar1 = new com.example.B4ASmoothBar.B4ASmoothBar();
mostCurrent._pnltabstrip = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tabmaincontent = new anywheresoftware.b4a.objects.TabStripViewPager();
mostCurrent._img_aboutapp = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblinfoversion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_viewmoreapps = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_ratingapp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_viewpolicy = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_shareapp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._nobobutton_open = new com.example.B4ANoboButton.B4ANoboButton();
mostCurrent._btn_removeads = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_reset = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Dismisses the dialog stored in _objprocess by _showloading, so _showloading must have run first.
 */
public static String  _hideloading() throws Exception{
anywheresoftware.b4j.object.JavaObject _m = null;
_m = new anywheresoftware.b4j.object.JavaObject();
_m.InitializeContext(processBA);
_m.RunMethod("ACProgressFlowerHide",new Object[]{mostCurrent._objprocess});
return "";
}
/**
 * Styles the open button: caption, white text, a folder glyph, a blue background, a 2-wide border,
 * a radius of 10 and a text size of 14.
 */
public static String  _initnobobutton() throws Exception{
mostCurrent._nobobutton_open.setListener();
mostCurrent._nobobutton_open.setText("Open PSD File");
mostCurrent._nobobutton_open.setTextColor(Colors.White);
mostCurrent._nobobutton_open.setAllCaps(Common.True);
mostCurrent._nobobutton_open.setFontIcon(BA.ObjectToString(Common.Chr((int) (0xf07c))));
mostCurrent._nobobutton_open.setIconPosition((int) (0x01));
mostCurrent._nobobutton_open.setBackgroundColor(Colors.RGB((int) (6),(int) (87),(int) (167)));
mostCurrent._nobobutton_open.setFocusColor(Colors.White);
mostCurrent._nobobutton_open.setBorderWidth(2);
mostCurrent._nobobutton_open.setRadius((int) (10));
mostCurrent._nobobutton_open.setTextSize((int) (14));
return "";
}
/**
 * Raised by the IOnActivityResult proxy from _startactivityforresult, with args[0] the result code
 * and args[1] the returned intent.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _ion_event(String _methodname,Object[] _args) throws Exception{
ResumableSub_ion_Event rsub = new ResumableSub_ion_Event(null,_methodname,_args);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Flow: a non-OK result ends at 15. An OK with a media list either offers the fallback picker when
 * the list is empty (9, 16) or opens the first path (10, 17, 12). Every path ends through
 * ReturnFromResumableSub.
 */
public static class ResumableSub_ion_Event extends BA.ResumableSub {
public ResumableSub_ion_Event(com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main parent,String _methodname,Object[] _args) {
this.parent = parent;
this._methodname = _methodname;
this._args = _args;
}
com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main parent;
String _methodname;
Object[] _args;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.collections.List _uri = null;
anywheresoftware.b4j.object.JavaObject _na = null;
int _i1 = 0;
anywheresoftware.b4j.object.JavaObject _anh1 = null;
Object _path = null;
int step20;
int limit20;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                state = 1;
Common.LogImpl("6983041",BA.ObjectToString(_args[(int) (0)]),0);
if (true) break;

case 1:
//if
this.state = 15;
// -1 is Activity.RESULT_OK; any other code, such as 0 for a cancelled picker, skips to 15 and
// ends.
if ((_args[(int) (0)]).equals((Object)(-1))) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_i = (anywheresoftware.b4a.objects.IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_args[(int) (1)]));
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_i.getObject()));
// MEDIA_FILES is the extra the picker library fills. A missing list leaves _uri uninitialized, and
// the sub ends without opening anything.
_uri = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_jo.RunMethod("getParcelableArrayListExtra",new Object[]{(Object)("MEDIA_FILES")})));
 if (true) break;

case 4:
//if
this.state = 14;
if (_uri.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
Common.LogImpl("6983047","user select normal file",0);
 if (true) break;

case 7:
//if
this.state = 10;
if (_uri.getSize()==0) { 
this.state = 9;
;}if (true) break;

case 9:
//C
this.state = 10;
Common.LogImpl("6983049","User dont select any files",0);
Common.LogImpl("6983051","Hien thong bao hoi la co muon mo kieu thu cong khong, neu dong y thi tien hanh mo kieu truyen thong",0);
_na = new anywheresoftware.b4j.object.JavaObject();
_na.InitializeContext(processBA);
_na.RunMethod("LovelyStandardDialog",new Object[]{(Object)("oldway"),(Object)("If you can not find your files. You can try open direct it!"),(Object)("Open file picker"),(Object)("Try other file picker"),(Object)(_fontawesometobitmap(BA.ObjectToString(Common.Chr((int) (0xf07c))),(float) (30)).getObject()),(Object)(Colors.RGB((int) (58),(int) (92),(int) (255))),(Object)(Colors.White)});
// The sub resumes only when the user confirms; closing the dialog in any other way leaves it
// waiting.
Common.WaitFor("oldway_click", processBA, this, null);
this.state = 16;
return;
case 16:
//C
this.state = 10;
_openmanualway();
Common.LogImpl("6983058","Show kieu cu",0);
Common.ReturnFromResumableSub(this,Common.Null);
return;

case 10:
//for
this.state = 13;
step20 = 1;
// For three selected files limit20 is 2, but state 13 after the first pass stops the loop after
// index 0.
limit20 = (int) (_uri.getSize()-1);
_i1 = (int) (0) ;
this.state = 17;
if (true) break;

case 12:
//C
this.state = 18;
// Each entry is the picker's media object, and its getPath gives the file path handed to the
// renderer.
_anh1 = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_uri.Get(_i1)));
_path = _anh1.RunMethod("getPath",(Object[])(Common.Null));
_openpsdhere(BA.ObjectToString(_path));
// Only the first selected file is opened
this.state = 13;
if (true) break;

case 13:
//C
this.state = 14;
Common.ReturnFromResumableSub(this,Common.Null);
return;

case 14:
//C
this.state = 15;
;
 if (true) break;

case 15:
//C
this.state = -1;
;
Common.ReturnFromResumableSub(this,Common.Null);
 return;

case 17:
//for
this.state = 13;
if ((step20 > 0 && _i1 <= limit20) || (step20 < 0 && _i1 >= limit20)) this.state = 12;
if (true) break;
case 18:
//C
this.state = 17;
_i1 = ((int)(0 + _i1 + step20)) ;
if (true) break;
default:
if (true) break;
}
}
}
}
public static String  _jobdone(httpjob _j) throws Exception{
// A failed download is ignored and returns an empty string.
if (_j._success) { 
try {
if ((_j._jobname).equals("fetch_dataurl_online")) { 
// Config lines: 1 update flag, 2 update link, 3 update message, 4 promo flag, 5 promo message, 6 promo link, 7 full-screen ads flag
_fullads = (boolean)(BA.ObjectToBoolean(Regex.Split(Common.CRLF,_j._getstring())[(int) (7)]));
// An update flag of "1" shows element 3 as a message, opens the link in element 2 and closes the
// activity, returning "true".
if ((Regex.Split(Common.CRLF,_j._getstring())[(int) (1)]).equals("1")) { 
anywheresoftware.b4a.objects.IntentWrapper _i = null;
Common.Msgbox(BA.ObjectToCharSequence(Regex.Split(Common.CRLF,_j._getstring())[(int) (3)]),BA.ObjectToCharSequence("Update new version"),mostCurrent.activityBA);
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,Regex.Split(Common.CRLF,_j._getstring())[(int) (2)]);
Common.StartActivity(processBA,(Object)(_i.getObject()));
mostCurrent._activity.Finish();
if (true) return BA.ObjectToString(Common.True);
 }else 
{ if ((Regex.Split(Common.CRLF,_j._getstring())[(int) (4)]).equals("1")) { 
int _r = 0;
_r = Common.Msgbox2(BA.ObjectToCharSequence(Regex.Split(Common.CRLF,_j._getstring())[(int) (5)]),BA.ObjectToCharSequence("New Interesred Apps"),"OK","Cancel","",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
if (_r==DialogResponse.POSITIVE) { 
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,Regex.Split(Common.CRLF,_j._getstring())[(int) (6)]);
Common.StartActivity(processBA,(Object)(_i.getObject()));
mostCurrent._activity.Finish();
if (true) return BA.ObjectToString(Common.True);
 };
 }};
 };
 } 
       catch (Exception e52) {
			processBA.setLastException(e52);
 };
 };
return "";
}
/**
 * Initializes the clsadmob helper and then starts the SDK setup that ends in _loadads.
 */
public static String  _khoitaoads() throws Exception{
mostCurrent._ads._initialize(processBA);
_checkconsentandaddads();
return "";
}
/**
 * Builds ProductDetailsParams from the product details and offer token, wraps them in a
 * one-element list inside BillingFlowParams, and calls launchBillingFlow on the wrapper's inner
 * "client" field with this activity as context. It returns the immediate launch result, not the
 * purchase outcome.
 */
public static anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper  _launchbillingflow(anywheresoftware.b4a.objects.BillingClientWrapper _client,anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper _details,String _offertoken) throws Exception{
anywheresoftware.b4j.object.JavaObject _activity1 = null;
anywheresoftware.b4j.object.JavaObject _builder = null;
anywheresoftware.b4a.objects.collections.List _li = null;
anywheresoftware.b4j.object.JavaObject _builder1 = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_activity1 = new anywheresoftware.b4j.object.JavaObject();
_activity1.InitializeContext(processBA);
_builder = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), new anywheresoftware.b4j.object.JavaObject().InitializeStatic("com.android.billingclient.api.BillingFlowParams.ProductDetailsParams").RunMethod("newBuilder",(Object[])(Common.Null)));
_builder.RunMethod("setProductDetails",new Object[]{(Object)(_details.getObject())});
_builder.RunMethod("setOfferToken",new Object[]{(Object)(_offertoken)});
_li = Common.ArrayToList(new Object[]{_builder.RunMethod("build",(Object[])(Common.Null))});
_builder1 = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), new anywheresoftware.b4j.object.JavaObject().InitializeStatic("com.android.billingclient.api.BillingFlowParams").RunMethod("newBuilder",(Object[])(Common.Null)));
_builder1.RunMethod("setProductDetailsParamsList",new Object[]{(Object)(_li.getObject())});
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_client));
if (true) return (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper(), (BillingResult)(_jo.GetFieldJO("client").RunMethod("launchBillingFlow",new Object[]{_activity1.getObject(),(Object)(_builder1.RunMethod("build",(Object[])(Common.Null)))})));
return null;
}
/**
 * Shows the app icon and a line such as "Label - Version: 12" built from the label and version
 * code.
 */
public static String  _load_appinfo() throws Exception{
mostCurrent._img_aboutapp.setBitmap(B4AApplication.getIcon().getObject());
mostCurrent._lblinfoversion.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName()+" - Version: "+BA.NumberToString(B4AApplication.getVersionCode())));
return "";
}
/**
 * Decodes the three ad unit ids with clsadmob._decrypt and key 3, then loads the banner, the
 * interstitial and the app-open ad.
 */
public static String  _loadads() throws Exception{
String _banneradunitid = "";
String _iunitid = "";
String _appopenunitid = "";
_banneradunitid = mostCurrent._ads._decrypt("fd0dss0sxe06377<7;:33::768928:53;57<4;",(long) (3));
_iunitid = mostCurrent._ads._decrypt("fd0dss0sxe06377<7;:33::76892773::76573",(long) (3));
_appopenunitid = mostCurrent._ads._decrypt("fd0dss0sxe06377<7;:33::76892<79;7<;566",(long) (3));
// Placement used below: on a 1080 px wide screen at density 3, 320dip is 960 px, so the banner's
// left edge is (1080-960)/2 = 60 px and it is 150 px tall, directly under the tab bar.
mostCurrent._banneradfixedsize.Initialize2(mostCurrent.activityBA,"BannerAdFixedSize",_banneradunitid,AdViewWrapper.SIZE_BANNER);
// Centre the 320dip banner horizontally below the tab bar
mostCurrent._activity.AddView((android.view.View)(mostCurrent._banneradfixedsize.getObject()),(int) ((mostCurrent._activity.getWidth()-Common.DipToCurrent((int) (320)))/(double)2),mostCurrent._b4asmoothbar1.getHeight(),Common.DipToCurrent((int) (320)),Common.DipToCurrent((int) (50)));
mostCurrent._banneradfixedsize.LoadAd();
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad",_iunitid);
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
// The app-open ad is fetched through clsadmob with event prefix "OpenAd", which _openad_receivead
// handles.
mostCurrent._ads._fetchopenad(_appopenunitid,main.getObject(),"OpenAd");
return "";
}
/**
 * Raised by _fileviewer under the "make_png" prefix. The success flag is only logged, and the
 * viewer activity is started either way.
 */
public static String  _make_png_finish(boolean _success) throws Exception{
Common.LogImpl("6327681",BA.ObjectToString(_success),0);
Common.LogImpl("6327682","Da hoan tat render",0);
_hideloading();
Common.StartActivity(processBA,(Object)(act_fileviewer.getObject()));
return "";
}
/**
 * Raised from the more-apps dialog. If no app can handle the market address, StartActivity throws
 * and a toast is shown instead.
 */
public static String  _moreapp_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"market://search?q=pub:sample-publisher");
Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
Common.ToastMessageShow(BA.ObjectToCharSequence("Has error to open!"),Common.False);
 };
return "";
}
/**
 * Runs the open-file flow as a resumable sub.
 */
public static void  _nobobutton_openclick() throws Exception{
ResumableSub_nobobutton_openclick rsub = new ResumableSub_nobobutton_openclick(null);
rsub.resume(processBA, null);
}
/**
 * On API 29 and above, a content chooser result is copied into the internal cache (15, 6, 16) and
 * rendered (9); a failed pick or copy ends without opening. Below API 29 the manual picker dialog
 * opens instead (13).
 */
public static class ResumableSub_nobobutton_openclick extends BA.ResumableSub {
public ResumableSub_nobobutton_openclick(com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main parent) {
this.parent = parent;
}
com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main parent;
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.phone.Phone.ContentChooser _cc = null;
boolean _success = false;
String _dir = "";
String _filename = "";
String _tenfileluu = "";
boolean _success2 = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                state = 1;
_p = new anywheresoftware.b4a.phone.Phone();
Common.LogImpl("6196610",BA.NumberToString(Phone.getSdkVersion()),0);
if (true) break;

case 1:
//if
this.state = 14;
if (Phone.getSdkVersion()>=29) { 
this.state = 3;
}else {
this.state = 13;
}if (true) break;

case 3:
//C
this.state = 4;
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_cc.Initialize("cc");
_cc.Show(processBA,"*/*","Choose PSD file");
Common.WaitFor("cc_result", processBA, this, null);
this.state = 15;
return;
case 15:
//C
this.state = 4;
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename = (String) result[2];
;
if (true) break;

case 4:
//if
this.state = 11;
if (_success) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
_tenfileluu = "";
// Copy the chosen content to a randomly named file in the internal cache
_tenfileluu = _generaterandomstring((int) (16))+".psd";
// The copy in the internal cache, not the chooser's own location, is the path handed to
// _openpsdhere.
Common.WaitFor("complete", processBA, this, (Object)(File.CopyAsync(processBA,_dir,_filename,File.getDirInternalCache(),_tenfileluu)));
this.state = 16;
return;
case 16:
//C
this.state = 7;
_success2 = (Boolean) result[0];
;
Common.LogImpl("6196624","Success: "+BA.ObjectToString(_success2),0);
if (true) break;

case 7:
//if
this.state = 10;
if (_success2) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
// An interstitial may show before rendering starts.
_showfullads();
_openpsdhere(File.getDirInternalCache()+"/"+_tenfileluu);
 if (true) break;

case 10:
//C
this.state = 11;
;
 if (true) break;

case 11:
//C
this.state = 14;
;
 if (true) break;

case 13:
//C
this.state = 14;
_openmanualway();
 if (true) break;

case 14:
//C
this.state = -1;
;
if (true) break;

default:
if (true) break;

            }
        }
    }
}
/**
 * Scales by 1000 per step up to TB. Example: 1536000 becomes 1.536 with suffix " MB" after two
 * divisions; values under 1000 get no suffix; -2048 is formatted as "-" plus the result for 2048.
 */
public static String  _numberdisplayfix(double _sz) throws Exception{
String[] _sf = null;
int _i = 0;
if (_sz<0) { 
if (true) return "-"+_numberdisplayfix(-_sz);};
_sf = new String[]{" b"," KB"," MB"," GB"," TB"};
_i = (int) (0);
while (_sz>=1000 && _i<_sf.length-1) {
_i = (int) (_i+1);
_sz = _sz/(double)1000;
 }
;
if (_i==0) { 
return Common.NumberFormat2(_sz,(int) (1),(int) (2),(int) (2),Common.False);
 }else {
return Common.NumberFormat2(_sz,(int) (1),(int) (0),(int) (2),Common.False)+_sf[_i];
 }
}
/**
 * Raised by the dialog from showFileOpenDialog. A non-empty array opens only its first path, and
 * an empty one does nothing.
 */
public static String  _open_fileselected(String[] _files) throws Exception{
if (_files.length-1>=0) { 
_showfullads();
_openpsdhere(_files[0]);
 };
return "";
}
public static String  _openad_receivead() throws Exception{
Common.LogImpl("63473409","OpenAd_ReceiveAd",0);
return "";
}
/**
 * Opens the gallery-style picker limited to files with suffix psd under external root storage; its
 * result returns through the ion event to _ion_event.
 */
public static String  _openbeautyfile() throws Exception{
com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main._filepickerconfigurations _config = null;
anywheresoftware.b4j.object.JavaObject _jo1 = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
Common.LogImpl("6524289","Da click nobo",0);
_config = new com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main._filepickerconfigurations();
_config.Initialize();
_config.setShowImages = Common.False;
_config.setShowVideos = Common.False;
_config.setShowAudios = Common.False;
_config.setShowFiles = Common.True;
_config.enableImageCapture = Common.False;
_config.enableVideoCapture = Common.False;
_config.setCheckPermission = Common.False;
_config.setSuffixes = new String[]{"psd"};
_config.setSingleChoiceMode = Common.True;
_config.setSingleClickSelection = Common.True;
_config.setMaxSelection = (int) (-1);
_config.setSkipZeroSizeFiles = Common.True;
_config.setLandscapeSpanCount = (int) (5);
_config.setPortraitSpanCount = (int) (3);
_config.setRootPath = File.getDirRootExternal();
_config.setIgnoreNoMedia = Common.False;
_config.setIgnoreHiddenFile = Common.False;
_jo1 = new anywheresoftware.b4j.object.JavaObject();
_jo1.InitializeContext(processBA);
// Seventeen values are passed by position to createIntent, so their order must match its parameter
// list exactly.
_i = (anywheresoftware.b4a.objects.IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_jo1.RunMethod("createIntent",new Object[]{(Object)(_config.setShowImages),(Object)(_config.setShowVideos),(Object)(_config.setShowAudios),(Object)(_config.setShowFiles),(Object)(_config.enableImageCapture),(Object)(_config.enableVideoCapture),(Object)(_config.setCheckPermission),(Object)(_config.setSuffixes),(Object)(_config.setMaxSelection),(Object)(_config.setSingleChoiceMode),(Object)(_config.setSingleClickSelection),(Object)(_config.setSkipZeroSizeFiles),(Object)(_config.setLandscapeSpanCount),(Object)(_config.setPortraitSpanCount),(Object)(_config.setRootPath),(Object)(_config.setIgnoreNoMedia),(Object)(_config.setIgnoreHiddenFile)})));
_startactivityforresult(_i);
return "";
}
/**
 * Opens the path-based dialog for psd files under external root storage; the picked paths arrive
 * in _open_fileselected.
 */
public static String  _openmanualway() throws Exception{
anywheresoftware.b4j.object.JavaObject _na = null;
_na = new anywheresoftware.b4j.object.JavaObject();
_na.InitializeContext(processBA);
_na.RunMethod("showFileOpenDialog",new Object[]{(Object)(new String[]{"psd"}),(Object)("Open file to read"),(Object)(File.getDirRootExternal()),(Object)(0)});
return "";
}
/**
 * Shows the loader and starts the asynchronous render to psdviewer.png in starter._thumucluu,
 * passing the screen height in pixels; _make_png_finish hides the loader.
 */
public static String  _openpsdhere(String _datanamefile) throws Exception{
Common.LogImpl("6262145",_datanamefile,0);
_showloading("Loading file...");
Common.LogImpl("6262147",BA.NumberToString(Common.PerYToCurrent((float) (100),mostCurrent.activityBA)),0);
_fileviewer.InitializeAsync(processBA,"make_png",_datanamefile,starter._thumucluu+"/psdviewer.png",Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Runs once per process from initializeProcessGlobals and sets every static field to its starting
 * value.
 */
public static String  _process_globals() throws Exception{
_taltalia_config_url = "q}}y|C88}~yqjw7}xy8j6xwnm{r\u007fn8qxwp}q~jws|l8";
_fullads = Common.False;
_folder_save = "PSDViewer";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_ion = new Object();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_fileviewer = new com.sharpened.androidfileviewer.util.FreeImageUtil();
return "";
}
/**
 * Handler for the feedback form of both rating dialogs; it only logs the text.
 */
public static String  _rating_feedback(String _feedback) throws Exception{
Common.LogImpl("61835009","Nguoi dung gop y: "+Common.SmartStringFormatter("",(Object)(_feedback)),0);
return "";
}
/**
 * Shows an interstitial only when the config allows it and ads have not been removed. If none is
 * ready it just logs, and in both cases it loads the next one.
 */
public static String  _showfullads() throws Exception{
if (_fullads) { 
if (File.Exists(File.getDirInternal(),"ads.txt")==Common.False) { 
if (mostCurrent._iad.getReady()) { 
mostCurrent._iad.Show(mostCurrent.activityBA);
 }else {
Common.LogImpl("61703943","Ad not ready",0);
 };
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Creates the progress dialog, keeps it in _objprocess for _hideloading, and shows it.
 */
public static String  _showloading(String _mt) throws Exception{
anywheresoftware.b4j.object.JavaObject _m = null;
_m = new anywheresoftware.b4j.object.JavaObject();
_m.InitializeContext(processBA);
mostCurrent._objprocess = _m.RunMethod("InitACProgressFlower",new Object[]{(Object)(_mt)});
_m.InitializeContext(processBA);
_m.RunMethod("ACProgressFlowerShow",new Object[]{mostCurrent._objprocess});
return "";
}
/**
 * Creates an IOnActivityResult proxy with prefix "ion" and starts the intent through processBA, so
 * the result is raised as ion_event.
 */
public static String  _startactivityforresult(anywheresoftware.b4a.objects.IntentWrapper _i) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _getba());
_jo.RunMethod("startActivityForResult",new Object[]{_ion = _jo.CreateEvent(processBA, "anywheresoftware.b4a.IOnActivityResult","ion",Common.Null),(Object)(_i.getObject())});
return "";
}
/**
 * Marks the selected tab and unmarks the rest. Example: with two tabs and position 1, tab 0 gets
 * setDeIndexTab and tab 1 gets setIndexTab.
 */
public static String  _tabmaincontent_pageselected(int _position) throws Exception{
int _i2 = 0;
Common.LogImpl("61900545","Da keo tab chuyen sang "+BA.NumberToString(_position),0);
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._b4asmoothbar1.getTotalTab(_position)-1);
_i2 = (int) (0) ;
for (;_i2 <= limit2 ;_i2 = _i2 + step2 ) {
if (_position!=_i2) { 
mostCurrent._b4asmoothbar1.setDeIndexTab(_i2);
 }else {
mostCurrent._b4asmoothbar1.setIndexTab(_position);
 };
 }
};
return "";
}
/**
 * Colour set applied in _activity_create: a light blue selector on a darker blue bar with white
 * text.
 */
public static String  _tongmau0() throws Exception{
mostCurrent._b4asmoothbar1.setSelectorColor(Colors.RGB((int) (40),(int) (103),(int) (179)));
mostCurrent._b4asmoothbar1.setbackgroundColor(Colors.RGB((int) (0),(int) (71),(int) (149)));
mostCurrent._b4asmoothbar1.setTextColor(Colors.White);
return "";
}
/**
 * Alternative colour set in the same pattern as _tongmau0.
 */
public static String  _tongmau1() throws Exception{
mostCurrent._b4asmoothbar1.setSelectorColor(Colors.RGB((int) (77),(int) (71),(int) (166)));
mostCurrent._b4asmoothbar1.setbackgroundColor(Colors.RGB((int) (17),(int) (10),(int) (136)));
mostCurrent._b4asmoothbar1.setTextColor(Colors.White);
return "";
}
public static String  _tongmau2() throws Exception{
mostCurrent._b4asmoothbar1.setSelectorColor(Colors.RGB((int) (243),(int) (115),(int) (98)));
mostCurrent._b4asmoothbar1.setbackgroundColor(Colors.RGB((int) (239),(int) (68),(int) (46)));
mostCurrent._b4asmoothbar1.setTextColor(Colors.White);
return "";
}
public static String  _tongmau3() throws Exception{
mostCurrent._b4asmoothbar1.setSelectorColor(Colors.RGB((int) (224),(int) (150),(int) (166)));
mostCurrent._b4asmoothbar1.setbackgroundColor(Colors.RGB((int) (214),(int) (115),(int) (136)));
mostCurrent._b4asmoothbar1.setTextColor(Colors.White);
return "";
}
/**
 * Raised from the policy dialog; opens the policy page in the browser.
 */
public static String  _viewpolicy_click() throws Exception{
Common.StartActivity(processBA,(Object)(Phone.PhoneIntents.OpenBrowser("https://app-privacy.example/Privacy-Policy.html")));
Common.LogImpl("62359299","Viewpolicy here",0);
return "";
}
/**
 * Offers three choices. Positive "Buy PRO" starts the purchase, the cancel button "5 Stars" opens
 * the store page, and the negative "Cancel" may show an interstitial.
 */
public static void  _xin_rate() throws Exception{
ResumableSub_xin_rate rsub = new ResumableSub_xin_rate(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_xin_rate extends BA.ResumableSub {
public ResumableSub_xin_rate(com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main parent) {
this.parent = parent;
}
com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main parent;
int _result = 0;
anywheresoftware.b4a.objects.IntentWrapper _market = null;
String _uri = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence("Thank you for your using! If you like our app, you can rate 5 stars to help us or\nBuy Pro version to REMOVE ADS too!"),BA.ObjectToCharSequence("Buy Pro - Remove ADS"),"Buy PRO","5 Stars","Cancel",B4AApplication.getIcon(),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
//C
this.state = 1;
// result[0] holds the DialogResponse code of the pressed button.
_result = (Integer) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_btn_removeads_click();
 if (true) break;

case 4:
//if
this.state = 7;
if (_result==DialogResponse.CANCEL) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
_market = new anywheresoftware.b4a.objects.IntentWrapper();
_uri = "";
_uri = "market://details?id="+B4AApplication.getPackageName();
_market.Initialize("android.intent.action.VIEW",_uri);
Common.StartActivity(processBA,(Object)(_market.getObject()));
 if (true) break;

case 7:
//if
this.state = 10;
if (_result==DialogResponse.NEGATIVE) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
_showfullads();
 if (true) break;

case 10:
//C
this.state = -1;
;
if (true) break;

default:
if (true) break;

            }
        }
    }
}
    /**
     * Shows the rating dialog immediately; submitted feedback is raised as rating_feedback.
     */
    public void RatingDialog() {
        new RatingDialog.Builder(this).threshold(5.0F)
                .title("Thank you for your using.\r\n If you like our app, you can rate it to help us??")
                .playstoreUrl("https://play.google.com/store/apps/details?id=" + BA.packageName)
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
            @Override
            public void onFormSubmitted(String feedback) {
                processBA.raiseEventFromUI(this, "rating_feedback", feedback);
            }
        }).build().show();
    }
    /**
     * Same dialog as RatingDialog but with session(3), so display depends on how many app sessions
     * have been counted.
     */
    public void StartupRating() {
        new RatingDialog.Builder(this).threshold(5.0F)
                .title("Thank you for your using.\r\n If you like our app, you can rate it to help us??")
                .playstoreUrl("https://play.google.com/store/apps/details?id=" + BA.packageName).session(3)
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
            @Override
            public void onFormSubmitted(String feedback) {
                processBA.raiseEventFromUI(this, "rating_feedback", feedback);
            }
        }).build().show();
    }
    /**
     * Two vertical buttons. OK raises eventname plus "_click" (for example "moreapp_click") and
     * logs; the negative button has no listener.
     */
    public void LovelyStandardDialog(final String eventname, String message, String title, String topTitle, Bitmap icon, int topColor, int topTitleColor) {
        new LovelyStandardDialog(this,
                LovelyStandardDialog.ButtonLayout.VERTICAL).setTopColor(topColor).setTopTitleColor(topTitleColor).setIcon(icon)
                .setTopTitle(topTitle).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                processBA.raiseEventFromUI(this, eventname + "_click", (Object[]) null);
                BA.Log("Positive clicked");
            }
        }).setNegativeButton(android.R.string.no, null).show();
    }
    /**
     * Same as LovelyStandardDialog but without a negative button, so OK is the only button that
     * raises an event.
     */
    public void LovelyStandardDialogPermission(final String eventname, String message, String title, String topTitle, Bitmap icon, int topColor,
            int topTitleColor) {
        new LovelyStandardDialog(this,
                LovelyStandardDialog.ButtonLayout.VERTICAL).setTopColor(topColor).setTopTitleColor(topTitleColor).setIcon(icon)
                .setTopTitle(topTitle).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                processBA.raiseEventFromUI(this, eventname + "_click", (Object[]) null);
                BA.Log("Positive clicked");
            }
        }).show();
    }
    /**
     * Plain information dialog with a title and message.
     */
    public void LovelyInfoDialog(String message, String title) {
        new LovelyInfoDialog(this).setTitle(title).setMessage(message).show();
    }
    public void LovelyTextInputDialog(String message, String title) {
        new LovelyTextInputDialog(this, 1).setTitle(title).setMessage(message)
                .setInputFilter("Error string", new LovelyTextInputDialog.TextFilter() {
            @Override
            public boolean check(String text) {
                // Accepts one or more word characters only; for example "abc_1" passes and "a b"
                // is rejected with the filter's error text.
                return text.matches("\\w+");
            }
        }).setConfirmButton(android.R.string.ok, new LovelyTextInputDialog.OnTextInputConfirmListener() {
            @Override
            public void onTextInputConfirmed(String text) {
                BA.Log("text enter : " + text);
            }
        }).show();
    }
    /**
     * Sample success dialog that is not cancelable and dismisses itself on click.
     */
    public void FlatDialog() {
        new AestheticDialog.Builder(this, "RAINBOW_THEME", "DIALOG_SUCCESS").setTitle("Title").setMessage("Message")
                .setCancelable(false).setDarkMode(true).setGravity(Gravity.CENTER).setAnimation(9)
                .setOnClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(AestheticDialog.Builder builder) {
                builder.dismiss();
            }
        }).show();
    }
    /**
     * Error dialog shown by _errornotopenfile; a click dismisses it.
     */
    public void FlatDialogError() {
        new AestheticDialog.Builder(this, "TOASTER_THEME", "DIALOG_ERROR").setTitle("Not select file")
                .setMessage("Please select to open!").setDarkMode(true).setGravity(Gravity.CENTER).setAnimation(9)
                .setOnClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(AestheticDialog.Builder builder) {
                builder.dismiss();
            }
        }).show();
    }
    /**
     * Sample success dialog with animation 12 and no click listener.
     */
    public void EmotionDialog() {
        new AestheticDialog.Builder(this, "DRAKE_THEME", "DIALOG_SUCCESS").setTitle("Title").setAnimation(12)
                .setMessage("Message").show();
    }
    /**
     * Builds the intent for the picker activity and puts its configuration under the "CONFIGS"
     * extra.
     */
    public Intent createIntent(boolean showImages, boolean showVideos, boolean showAudios, boolean showFiles, boolean imageCapture, boolean videoCapture, boolean checkPermission,
            String[] suffixes, int maxSelection, boolean singleChoiceMode, boolean singleClickSelection, boolean skipZeroSizeFiles, int landscapeSpanCount, int portraitSpanCount, String rootPath, boolean ignoreNoMedia, boolean ignoreHiddenFile) {
        Intent intent = new Intent(this, FilePickerActivity.class);
        intent.putExtra("CONFIGS",
                new Configurations.Builder().setShowImages(showImages).setShowVideos(showVideos).setShowAudios(showAudios).setShowFiles(showFiles)
                .enableImageCapture(imageCapture).enableVideoCapture(videoCapture).setCheckPermission(checkPermission).setSuffixes(suffixes)
                .setSingleChoiceMode(singleChoiceMode).setMaxSelection(maxSelection).setSingleClickSelection(singleClickSelection).setSkipZeroSizeFiles(skipZeroSizeFiles)
                .setLandscapeSpanCount(landscapeSpanCount).setPortraitSpanCount(portraitSpanCount).setRootPath(rootPath).setIgnoreNoMedia(ignoreNoMedia)
                .setIgnoreHiddenFile(ignoreHiddenFile).build());
        return intent;
    }
    /**
     * Shows the path-based file dialog rooted at rootPath, filtered by extension and showing
     * hidden files; the selected paths are raised as open_fileselected.
     */
    public void showFileOpenDialog(String[] extensions, String title, String rootPath, int selection_mode) {
        DialogProperties properties = new DialogProperties();
        properties.selection_mode = selection_mode;
        properties.selection_type = 0;
        properties.root = new java.io.File(rootPath);
        // Both the fallback directory and the offset are set to /mnt.
        properties.error_dir = new java.io.File("/mnt");
        properties.offset = new java.io.File("/mnt");
        properties.extensions = extensions;
        properties.show_hidden_files = true;
        FilePickerDialog dialog = new FilePickerDialog(this, properties);
        dialog.setTitle(title);
        dialog.setDialogSelectionListener(new DialogSelectionListener() {
            @Override
            public void onSelectedFilePaths(String[] files) {
                processBA.raiseEvent(this, "open_fileselected", new Object[]{files});
            }
        });
        dialog.show();
    }
    /**
     * Converts dp to whole pixels by truncating; for example 14 dp at density 2.625 gives 36.75,
     * which becomes 36 px.
     */
    public static int pxFromDp(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
    /**
     * Builds a white progress dialog with a dark grey fade and 14 dp text, without showing it.
     */
    public ACProgressFlower InitACProgressFlower(String text) {
        return new ACProgressFlower.Builder(this).direction(100).themeColor(Color.WHITE).text(text).textSize(pxFromDp(14.0F, this))
                .fadeColor(Color.DKGRAY).build();
    }
    public void ACProgressFlowerShow(ACProgressFlower flower) {
        flower.show();
    }
    public void ACProgressFlowerHide(ACProgressFlower flower) {
        flower.dismiss();
    }
/**
 * Empty body; its values reach the resumable sub waiting on cc_result through WaitFor.
 */
public static void  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
}
/**
 * Record holding the picker settings that _openbeautyfile fills and passes to createIntent.
 */
public static class _filepickerconfigurations{
public boolean IsInitialized;
public boolean setShowImages;
public boolean setShowVideos;
public boolean setShowAudios;
public boolean setShowFiles;
public boolean enableImageCapture;
public boolean enableVideoCapture;
public boolean setCheckPermission;
public String[] setSuffixes;
public int setMaxSelection;
public boolean setSingleChoiceMode;
public boolean setSingleClickSelection;
public boolean setSkipZeroSizeFiles;
public int setLandscapeSpanCount;
public int setPortraitSpanCount;
public String setRootPath;
public boolean setIgnoreNoMedia;
public boolean setIgnoreHiddenFile;
/**
 * Resets every field to false, zero or empty and sets IsInitialized to true. The suffix array has
 * length zero, so the fill changes nothing.
 */
public void Initialize() {
IsInitialized = true;
setShowImages = false;
setShowVideos = false;
setShowAudios = false;
setShowFiles = false;
enableImageCapture = false;
enableVideoCapture = false;
setCheckPermission = false;
setSuffixes = new String[0];
Arrays.fill(setSuffixes,"");
setMaxSelection = 0;
setSingleChoiceMode = false;
setSingleClickSelection = false;
setSkipZeroSizeFiles = false;
setLandscapeSpanCount = 0;
setPortraitSpanCount = 0;
setRootPath = "";
setIgnoreNoMedia = false;
setIgnoreHiddenFile = false;
}
@Override
 public String toString() {
     return BA.TypeToString(this, false);
 }}
/**
 * Empty body; the complete event's value reaches the waiting open-file sub through WaitFor.
 */
public static void  _complete(boolean _val) throws Exception{
}
/**
 * Empty body; _xin_rate receives the pressed button from msgbox_result through WaitFor.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Empty body; the billing sub reads the connection result from WaitFor.
 */
public static void  _billing_connected(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _br) throws Exception{
}
/**
 * Empty body; the fallback-picker wait in _ion_event resumes on this event.
 */
public static void  _oldway_click() throws Exception{
}
/**
 * Empty body; the SDK setup sub resumes on this event.
 */
public static void  _mobileads_ready() throws Exception{
}
/**
 * Empty body; the billing sub reads the result and the detail list from WaitFor.
 */
public static void  _billing_skuquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _skudetails) throws Exception{
}
/**
 * Empty body; the permission dialog's sub resumes on this event.
 */
public static void  _requestruntime_click() throws Exception{
}
}
