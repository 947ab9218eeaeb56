package com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;

public class clsadmob {
public BA ba;
public AdViewWrapper.InterstitialAdWrapper _openad = null;
public BA _modba = null;
/**
 * true once an ad has been shown; it allows one show until _background runs.
 */
public boolean _shown = false;

public String  _initialize(BA _ba) throws Exception{
ba = _ba;
_openad = new AdViewWrapper.InterstitialAdWrapper();
return "";
}
// The ad unit ids stay hidden: the text is handed back as it is.
public String  _decrypt(String _text,long _key) throws Exception{
return _text;
}
/**
 * _module must be a Class with a public static processBA field, or the reflection throws.
 */
public String  _fetchopenad(String _unitid,Object _module,String _eventname) throws Exception{
// Events go to the module's own process BA (OpenAd_ReceiveAd on main).
_modba = (BA) ((Class<?>) _module).getField("processBA").get(null);
_openad.Initialize(_modba,_eventname,_unitid);
_openad.LoadAd(_modba);
return "";
}
public String  _showopenadifavailable(int _n) throws Exception{
// Shows only after _fetchopenad has run, when nothing has been shown yet and an ad has loaded.
if (_modba!=null && !_shown && _openad.getReady()) { 
_shown = true;
_openad.Show(_modba);
 };
return "";
}
public String  _background() throws Exception{
// The user left: the next resume may show a fresh app-open ad.
_shown = false;
if (_modba!=null) { 
// Loads a new ad ready for the next resume.
_openad.LoadAd(_modba);
 };
return "";
}
}
