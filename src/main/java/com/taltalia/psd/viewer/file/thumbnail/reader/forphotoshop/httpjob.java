/*
 * One HTTP GET job. The caller initializes it with a name and a target, and download hands it to
 * httputils2service. That service fills in _text, _success and _errormessage, then calls
 * _complete, which delivers the job to the target's JobDone sub.
 */
package com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
/**
 * Filled only on a successful response; after an error it stays as it was, which is "" for a fresh
 * job.
 */
public String _text = "";
public OkHttpClientWrapper.OkHttpRequest _req = null;

public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
ba = _ba;
_jobname = _name;
this._target = _target;
// Each job has its own request, which download sets up with InitializeGet before submitting it.
_req = new OkHttpClientWrapper.OkHttpRequest();
return "";
}
public OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
public String  _download(String _link) throws Exception{
_req.InitializeGet(_link);
httputils2service._submitjob(this);
return "";
}
public String  _getstring() throws Exception{
return _text;
}
public String  _complete() throws Exception{
// The job reaches the target's JobDone sub later, on the main thread.
Common.CallSubDelayed2(ba,_target,"JobDone",this);
return "";
}
}
