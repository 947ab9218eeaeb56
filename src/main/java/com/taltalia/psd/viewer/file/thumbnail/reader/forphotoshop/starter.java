/*
 * Runs as the app's Android service that builds the shared runtime once per process and owns the
 * in-app purchase state for removing ads. onCreate creates processBA, runs main's process-global
 * setup, then raises service_create, which connects billing, restores purchases, initializes the
 * file provider and fills _thumucluu. Purchase handling is written as resumable subs: each call
 * creates a state-machine object whose resume runs until a WaitFor, returns, and is called again
 * with the event's result array when the billing event fires. Granting writes ads.txt in the
 * internal folder and sets _adsremoved, consuming deletes it and clears the flag, and both ask
 * main to run Update_AdsState.
 */
package com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;

import com.android.billingclient.api.Purchase;

// starter(main service)
public class starter extends Service {
	/**
	 * Set to the newest instance in onCreate; _service_start reaches _service through it and the
	 * resumable subs reach main through it.
	 */
	static starter mostCurrent;
	/**
	 * Static, so it is created only by the first onCreate of the process; every event raise,
	 * WaitFor and CallSubDelayed in this class goes through it.
	 */
	public static BA processBA;
public static Class<?> getObject() {
		return starter.class;
	}
	private ServiceHelper _service;
 
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // A later onCreate in the same process skips runtime setup and only rebinds _service and
        // processBA.service to the new instance.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop", "com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Builds the main class name from the application package and calls its static
                // initializeProcessGlobals by reflection; any failure is rethrown unchecked, so
                // creation stops instead of running with globals unset.
                Class<?> pc = Class.forName(BA.applicationContext.getPackageName() + ".main");
				pc.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Fills processBA.htSubs from this class; handleStart looks up service_start in that
			// map, so this must happen before any start is handled.
			processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Dispatches to _service_create, which initializes billing and starts the purchase
        // restore.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback forwards to onStartCommand with flags and startId both zero.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When StarterHelper.onStartCommand returns false, the start is queued with
    	// addWaitForLayout; the queued runnable raises service_create again before handleStart and
    	// then removes itself from the wait list.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}
		}));
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service after it is killed unless new
		// start intents are pending.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
       
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// If no service_start sub was loaded, the start is only logged and no event is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The event gets a wrapped intent only when the sub declares a parameter; otherwise it
    		// is raised with no arguments.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; the service_destroy event is not raised from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.fileprovider _provider = null;
public static BillingClientWrapper _billing = null;
/**
 * Product id that every purchase SKU is compared against before it can grant or lose the ads
 * removal.
 */
public static String _ads_sdk_id = "";
public static String _billing_key = "";
public static String _thumucluu = "";
/**
 * Set true by ResumableSub_HandleAdsPurchase and false by ResumableSub_ConsumeAdsProduct; ads.txt
 * in the internal folder mirrors it.
 */
public static boolean _adsremoved = false;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.main _main = null;
public com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.act_fileviewer _act_fileviewer = null;
public com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.httputils2service _httputils2service = null;

/**
 * Runs once per process through main's global setup, before service_create, so the objects used
 * there already exist.
 */
public static String  _process_globals() throws Exception{
_provider = new com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.fileprovider();
_billing = new BillingClientWrapper();
_thumucluu = "";
_adsremoved = false;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_ads_sdk_id = "removeadspsd";
_billing_key = "YOUR_BILLING_PUBLIC_KEY";
return "";
}
public static String  _service_create() throws Exception{
// Billing must be initialized before _restorepurchases, because the restore immediately calls
// ConnectIfNeeded on it.
_billing.Initialize(processBA,"billing");
_restorepurchases();
_provider._initialize(processBA);
// The path returned by RuntimePermissions for an empty subfolder name is kept for use elsewhere in
// the program.
_thumucluu = _rp.GetSafeDirDefaultExternal("");
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Ends any automatic foreground state on every start.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
// Returns true for every error without reading the exception or stack trace.
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _billing_purchasesupdated(BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
BillingClientWrapper.PurchaseWrapper _p = null;
int _i = 0;
if (_result.getIsSuccess()) { 
_p = new BillingClientWrapper.PurchaseWrapper();
{
final int step4 = 1;
// Upper bound is size minus one, so an empty list gives -1 and the loop body never runs.
final int limit4 = (int) (_purchases.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
// Each raw Purchase is wrapped afresh, so the PurchaseWrapper created above the loop is only a
// placeholder.
_p = (BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(), (Purchase)(_purchases.Get(_i)));
if ((_p.getSku()).equals(_ads_sdk_id)) { 
_handleadspurchase(_p);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("63735560","Unexpected product...",0);
 };
 }
};
 };
return "";
}
public static void  _handleadspurchase(BillingClientWrapper.PurchaseWrapper _p) throws Exception{
// Starts the sub with a null parent; the call returns at the sub's first WaitFor or end, so the
// caller does not wait for the grant to finish.
ResumableSub_HandleAdsPurchase rsub = new ResumableSub_HandleAdsPurchase(null,_p);
rsub.resume(processBA, null);
}
/**
 * State machine for one purchase: checks it is purchased, verifies it with _billing_key,
 * acknowledges it if needed, then grants the ads removal.
 */
public static class ResumableSub_HandleAdsPurchase extends BA.ResumableSub {
public ResumableSub_HandleAdsPurchase(com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.starter parent,BillingClientWrapper.PurchaseWrapper _p) {
this.parent = parent;
this._p = _p;
}
com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.starter parent;
BillingClientWrapper.PurchaseWrapper _p;
BillingClientWrapper.BillingResultWrapper _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// 1 = purchased
if (_p.getPurchaseState()!=1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// A failed signature check logs and returns before acknowledgement or any change to _adsremoved.
if (_billing.VerifyPurchase(_p,_billing_key)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("63801093","Invalid purchase",0);
return;

case 10:
this.state = 13;
if (_p.getIsAcknowledged()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Pauses until billing_acknowledgecompleted fires; resume then enters state 14 with the
// BillingResultWrapper in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("billing_acknowledgecompleted", processBA, this, (Object)(parent._billing.AcknowledgePurchase(processBA,_p.getPurchaseToken(),"")));
this.state = 14;
return;
case 14:
this.state = 13;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
// The acknowledgement result is only logged; state 13 grants the ads removal whether it succeeded
// or not.
anywheresoftware.b4a.keywords.Common.LogImpl("63801099","Acknowledged: "+BA.ObjectToString(_result.getIsSuccess()),0);
 if (true) break;

case 13:
this.state = -1;
parent._adsremoved = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("63801102","AdsRemoved",0);
// Writes the marker file holding "noads" into the internal folder so the granted state is kept on
// disk.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ads.txt","noads");
// Queued rather than direct, so main runs Update_AdsState when it is able to handle the call.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(parent.mostCurrent._main.getObject()),"Update_AdsState");
if (true) break;

            }
        }
    }
}
/**
 * Empty; the acknowledgement result is read inside ResumableSub_HandleAdsPurchase from result[0]
 * instead.
 */
public static void  _billing_acknowledgecompleted(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
/**
 * Connects, queries in-app purchases and passes them to _consumeadsproduct; a failed connect or
 * query ends the sub silently.
 */
public static void  _reset_ads() throws Exception{
ResumableSub_Reset_Ads rsub = new ResumableSub_Reset_Ads(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Reset_Ads extends BA.ResumableSub {
public ResumableSub_Reset_Ads(com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.starter parent) {
this.parent = parent;
}
com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.starter parent;
BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// ConnectIfNeeded is waited on through billing_connected; state 9 then reads the
// BillingResultWrapper from result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", processBA, this, (Object)(_billing.ConnectIfNeeded(processBA)));
this.state = 9;
return;
case 9:
this.state = 1;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
;
if (true) break;

case 1:
this.state = 8;
if (_result.getIsSuccess()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The purchases query returns the result in result[0] and the purchase list in result[1], both
// read in state 10.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", processBA, this, (Object)(_billing.QueryPurchases(processBA,"inapp")));
this.state = 10;
return;
case 10:
this.state = 4;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
;
if (true) break;

case 4:
this.state = 7;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Starts the consume sub without waiting for it, so this sub finishes while consumption may still
// be in progress.
_consumeadsproduct(_purchases);
 if (true) break;

case 7:
this.state = 8;
;
 if (true) break;

case 8:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static void  _billing_connected(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
/**
 * Called from _service_create; re-grants the ads removal for every matching in-app purchase that
 * billing still reports.
 */
public static void  _restorepurchases() throws Exception{
ResumableSub_RestorePurchases rsub = new ResumableSub_RestorePurchases(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_RestorePurchases extends BA.ResumableSub {
public ResumableSub_RestorePurchases(com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.starter parent) {
this.parent = parent;
}
com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.starter parent;
BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;
BillingClientWrapper.PurchaseWrapper _p = null;
/**
 * Iteration state for the purchase list, held in fields so the loop can survive a pause between
 * resumes.
 */
BA.IterableList group;
int groupLen;
int index;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", processBA, this, (Object)(_billing.ConnectIfNeeded(processBA)));
this.state = 19;
return;
case 19:
this.state = 1;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
;
if (true) break;

case 1:
this.state = 18;
// Connection failure jumps to state 18 and ends without querying.
if (_result.getIsSuccess()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", processBA, this, (Object)(_billing.QueryPurchases(processBA,"inapp")));
this.state = 20;
return;
case 20:
this.state = 4;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
anywheresoftware.b4a.keywords.Common.LogImpl("63670020","Query completed: "+BA.ObjectToString(_result.getIsSuccess()),0);
if (true) break;

case 4:
this.state = 17;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_p = new BillingClientWrapper.PurchaseWrapper();
if (true) break;

case 7:
this.state = 16;
// Loop head: states 21 and 22 form the loop, with 22 advancing index and going back to 21.
group = _purchases;
index = 0;
groupLen = group.getSize();
this.state = 21;
if (true) break;

case 21:
this.state = 16;
// Once index reaches groupLen, state stays 16 and the sub ends through 17 and 18.
if (index < groupLen) { 
this.state = 9;
_p = (BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(), (Purchase)(group.Get(index)));
} 
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
// Only SKUs equal to _ads_sdk_id are handled; other purchases are skipped without logging.
if ((_p.getSku()).equals(_ads_sdk_id)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
// Each matching purchase starts its own HandleAdsPurchase sub; the loop moves on at once and does
// not wait for acknowledgement.
_handleadspurchase(_p);
 if (true) break;

case 15:
this.state = 22;
;
 if (true) break;

case 16:
this.state = 17;
;
if (true) break;

case 17:
this.state = 18;
;
 if (true) break;

case 18:
this.state = -1;
;
if (true) break;

case 22:
this.state = 21;
index++;
if (true) break;

            }
        }
    }
}
/**
 * Consumes every purchase whose SKU matches _ads_sdk_id, one at a time, waiting for each consume
 * before moving to the next.
 */
public static void  _consumeadsproduct(anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
ResumableSub_ConsumeAdsProduct rsub = new ResumableSub_ConsumeAdsProduct(null,_purchases);
rsub.resume(processBA, null);
}
public static class ResumableSub_ConsumeAdsProduct extends BA.ResumableSub {
public ResumableSub_ConsumeAdsProduct(com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.starter parent,anywheresoftware.b4a.objects.collections.List _purchases) {
this.parent = parent;
this._purchases = _purchases;
}
com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.starter parent;
anywheresoftware.b4a.objects.collections.List _purchases;
BillingClientWrapper.PurchaseWrapper _p = null;
BillingClientWrapper.BillingResultWrapper _result = null;
BA.IterableList group;
int groupLen;
int index;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_p = new BillingClientWrapper.PurchaseWrapper();
if (true) break;

case 1:
this.state = 16;
group = _purchases;
index = 0;
groupLen = group.getSize();
this.state = 17;
if (true) break;

case 17:
this.state = 16;
// Same loop shape as the restore: state 17 tests the index and state 18 increments it.
if (index < groupLen) { 
this.state = 3;
_p = (BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(), (Purchase)(group.Get(index)));
} 
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
if ((_p.getSku()).equals(_ads_sdk_id)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Pauses until billing_consumecompleted fires; state 19 reads the result, then the loop continues
// with the next purchase.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_consumecompleted", processBA, this, (Object)(_billing.Consume(processBA,_p.getPurchaseToken(),"")));
this.state = 19;
return;
case 19:
this.state = 7;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
;
if (true) break;

case 7:
this.state = 14;
// A failed consume leaves the flag, the file and main untouched for that purchase.
if (_result.getIsSuccess()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("63932165","consumed",0);
// Clears the flag for each successfully consumed matching purchase.
parent._adsremoved = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 10:
this.state = 13;
// The existence check makes the delete run only when the marker file is present.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ads.txt")) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ads.txt");
 if (true) break;

case 13:
this.state = 14;
;
// Notifies main after each successful consume, so several matching purchases give several queued
// calls.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(parent.mostCurrent._main.getObject()),"Update_AdsState");
 if (true) break;

case 14:
this.state = 15;
;
 if (true) break;

case 15:
this.state = 18;
;
if (true) break;

case 18:
this.state = 17;
index++;
if (true) break;

case 16:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Empty; the consume result is read inside ResumableSub_ConsumeAdsProduct from result[0].
 */
public static void  _billing_consumecompleted(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
/**
 * Empty; the query results are read from result[0] and result[1] inside the resumable subs that
 * wait for this event.
 */
public static void  _billing_purchasesquerycompleted(BillingClientWrapper.BillingResultWrapper _result,List _purchases) throws Exception{
}
// shifts every character up by 9
public static String  _encrypthongidads(String _text) throws Exception{
long _i = 0L;
String _s = "";
_i = 0L;
_s = "";
{
final double step3 = 1;
final double limit3 = _text.length();
// Walks 1-based positions 1 to length through _mid; an empty text returns "", and "A" (code 65)
// becomes code 74, "J".
for (_i = (long) (1) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i += step3) {
_s = _s+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) ((double)(BA.ObjectToNumber(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_mid(_text,(int) (_i),(int) (1))))))+9)));
 }
};
return _s;
}
// shifts every character down by 9
public static String  _decrypthongidads(String _text) throws Exception{
long _i = 0L;
String _s = "";
_i = 0L;
_s = "";
{
final double step3 = 1;
final double limit3 = _text.length();
for (_i = (long) (1) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i += step3) {
// Mirror of the shift above: "J" (code 74) becomes code 65, "A"; an empty text returns "".
_s = _s+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) ((double)(BA.ObjectToNumber(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_mid(_text,(int) (_i),(int) (1))))))-9)));
 }
};
return _s;
}
// 1-based substring
public static String  _mid(String _text,int _start,int _count) throws Exception{
// Converts to Java's zero-based range, so _mid("abc", 2, 1) gives substring(1, 2), "b"; a range
// beyond the text throws StringIndexOutOfBoundsException.
return _text.substring((int) (_start-1),(int) (_start+_count-1));
}

/**
 * Forwards every broadcast it receives to the starter service so the service handles the start.
 */
public static class starter_BR extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		BA.LogInfo("** Receiver (starter) OnReceive **");
		Intent in = new Intent(context, starter.class);
		// The received intent is attached under b4a_internal_intent only when it is not null.
		if (intent != null)
			in.putExtra("b4a_internal_intent", intent);
		ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
	}
}
}
