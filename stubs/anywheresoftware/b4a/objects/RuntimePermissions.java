// Stand-in for the B4A runtime: runtime permissions, asked of the current activity.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import java.io.File;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The answer comes as activity_permissionresult: at once when granted, else through the activity's request. */
    public void CheckAndRequest(BA ba, String permission) {
        if (Check(permission))
            ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
        else
            ba.getActivity().requestPermissions(new String[] {permission}, 1);
    }

    public String GetSafeDirDefaultExternal(String subFolder) {
        File f = new File(BA.applicationContext.getExternalFilesDir(null), subFolder);
        f.mkdirs();
        return f.getAbsolutePath();
    }
}
