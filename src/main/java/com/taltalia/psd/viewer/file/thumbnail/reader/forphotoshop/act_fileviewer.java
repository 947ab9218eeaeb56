/*
 * Activity that shows the PNG rendered from a PSD in a zoomable viewer. onCreate creates the
 * process BA once per process, installs a BALayout and polls until that layout has a width.
 * afterFirstLayout then builds the activity's BA and raises the globals and activity_create
 * events, which reach _globals and _activity_create. The static mostCurrent points at the visible
 * instance, and pause and resume flip the process BA's paused flag to match.
 */
package com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class act_fileviewer extends AppCompatActivity implements B4AActivity{
	/**
	 * Set on create and resume, and cleared on pause. WaitForLayout and the static subs all reach
	 * the activity through it.
	 */
	public static act_fileviewer mostCurrent;
	/**
	 * Cleared in every onCreate and set once the layout has a size; tests wait on it.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process; later creations pass false.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

public anywheresoftware.b4a.keywords.Common __c = null;
public com.example.B4ABigImageViewer.B4ABigImageViewer _bigimageviewer1 = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance creates it. Later instances reuse it, along with the subs loaded
		// from this class.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop", "com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.act_fileviewer");
			processBA.loadHtSubs(this.getClass());
		}
        // The activity counts as paused until afterFirstLayout has finished raising its events.
        processBA.setActivityPaused(true);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Polls every 5 ms, because the layout's size is not known yet in onCreate.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if the work is already done, or if the activity was paused (mostCurrent is
			// null) before it was laid out.
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout's params to the measured size, so later layout loading works against
			// fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop", "com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.act_fileviewer");
        // A weak reference, so the process-wide BA does not keep this activity alive after it is
        // gone.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so the ids assigned while loading this activity's layout
        // start again from zero.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        // globals must run before activity_create, because _globals creates the _bigimageviewer1
        // object that _activity_create configures.
        processBA.raiseEvent2(null, true, "globals", false);
        BA.LogInfo("** Activity (act_fileviewer) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current, or this one was paused, during creation, the paused
		// flag is left as it is.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
	}
    public static Class<?> getObject() {
		return act_fileviewer.class;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // activityBA is still null if afterFirstLayout has not run yet; in that case
        // afterFirstLayout clears the paused flag itself.
        if (activityBA != null)
            processBA.setActivityPaused(false);
	}
    @Override
	public void onPause() {
		super.onPause();
        // An older instance that pauses after a newer one has resumed must not mark the process
        // paused or clear the newer mostCurrent.
        if (this != mostCurrent)
			return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}

public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._bigimageviewer1 = new com.example.B4ABigImageViewer.B4ABigImageViewer();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the act_fileviewer designer layout into the activity before the viewer is configured.
mostCurrent._activity.LoadLayout("act_fileviewer",mostCurrent.activityBA);
mostCurrent._bigimageviewer1.setZoomEnabled(Common.True);
mostCurrent._bigimageviewer1.setPanEnabled(Common.True);
mostCurrent._bigimageviewer1.setMaxScale((float) (8));
mostCurrent._bigimageviewer1.setDoubleTapZoomDpi((int) (160));
// After this, a tap on the viewer reaches _bigimageviewer1_click.
mostCurrent._bigimageviewer1.setListener();
// The PNG that main rendered the PSD to; a plain path is read as a file uri.
mostCurrent._bigimageviewer1.setImagePath(starter._thumucluu+"/psdviewer.png");
return "";
}
public static String  _bigimageviewer1_click() throws Exception{
// The logged text is what tests look for to confirm that the tap was delivered.
Common.LogImpl("62097153","BigImageViewer1 click",0);
return "";
}
}
