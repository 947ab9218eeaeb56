package com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class fileprovider {
public BA ba;
public String _sharedfolder = "";
public String _authority = "";

public String  _initialize(BA _ba) throws Exception{
ba = _ba;
// Files handed to other apps go in an internal folder served under this authority.
_sharedfolder = File.getDirInternal()+"/shared";
// mkdirs does nothing when the folder already exists, and its result is not checked.
new java.io.File(_sharedfolder).mkdirs();
// Example: package a.b gives the authority a.b.provider.
_authority = BA.applicationContext.getPackageName()+".provider";
return "";
}
}
