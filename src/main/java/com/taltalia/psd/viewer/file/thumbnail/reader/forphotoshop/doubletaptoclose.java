/*
 * Back-press helper: the first tap shows the message as a toast, and a second tap within two
 * seconds finishes the BA's activity.
 */
package com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop;

import android.os.SystemClock;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class doubletaptoclose {
public BA ba;
public String _message = "";
public long _lasttap = 0L;

public String  _initialize(BA _ba,String _msg) throws Exception{
ba = _ba;
_message = _msg;
return "";
}
public String  _taptoclose() throws Exception{
// uptimeMillis is monotonic, so changes to the wall clock do not affect the two-second window.
long _now = SystemClock.uptimeMillis();
// A second press within 2 s closes the screen; any other press starts over.
if (_lasttap>0 && _now-_lasttap<=2000) { 
// Example: taps at 1000 and 2500 ms are 1500 ms apart, so the activity closes. Taps at 1000 and
// 3500 ms show the toast again, and timing restarts from 3500.
_lasttap = 0L;
ba.getActivity().finish();
 }else {
_lasttap = _now;
Common.ToastMessageShow(_message,Common.False);
 };
return "";
}
}
