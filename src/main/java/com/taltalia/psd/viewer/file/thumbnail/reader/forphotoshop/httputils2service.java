/*
 * Static module that owns one shared OkHttp client and a map from task id to job. _process_globals
 * must run first, because it creates the client and the map. _submitjob assigns the next id,
 * records the job and executes its request. The client's success and error callbacks look the job
 * up by id, and _completejob removes it and hands it back to the job.
 */
package com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

// In B4A a service; here a plain module holding the HTTP client.
public class httputils2service {
public static BA processBA;
public static Class<?> getObject() {
		return httputils2service.class;
	}
public static OkHttpClientWrapper _hc = null;
/**
 * An entry lives from submission until its response arrives, so an empty map means no request is
 * outstanding; tests wait on this.
 */
public static java.util.HashMap<Integer,httpjob> _taskidtojob = null;
public static int _taskcounter = 0;

public static String  _process_globals() throws Exception{
_hc = new OkHttpClientWrapper();
_taskidtojob = new java.util.HashMap<Integer,httpjob>();
_taskcounter = 0;
return "";
}
public static String  _submitjob(httpjob _job) throws Exception{
// The process BA is created on the first submit. The client is initialized with the prefix "hc",
// so its responses are raised to this class's _hc_response subs, which loadHtSubs has just loaded.
if (processBA == null) {
processBA = new BA(BA.applicationContext, null, null, "com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop", "com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop.httputils2service");
processBA.loadHtSubs(httputils2service.class);
_hc.Initialize("hc");
}
// The counter starts at 0, so the first job gets id 1. Ids only grow and are never reused.
_taskcounter = _taskcounter+1;
_taskidtojob.put(_taskcounter,_job);
_hc.Execute(processBA,_job._getrequest(),_taskcounter);
return "";
}
public static String  _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
// The body is stored before _completejob runs, so JobDone already sees the text.
_taskidtojob.get(_taskid)._text = _response.getString();
_completejob(_taskid,true,"");
return "";
}
public static String  _hc_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
// Only the reason is kept; the status code is not stored on the job.
_completejob(_taskid,false,_reason);
return "";
}
public static String  _completejob(int _taskid,boolean _success,String _errormessage) throws Exception{
// Removing the entry, rather than just reading it, is what empties the map once every job has
// finished.
httpjob _job = _taskidtojob.remove(_taskid);
_job._success = _success;
_job._errormessage = _errormessage;
_job._complete();
return "";
}
}
