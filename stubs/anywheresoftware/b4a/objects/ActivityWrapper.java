// Stand-in for the B4A runtime: an activity module's screen, its BALayout.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper(BA ba, String name) {
        this.ba = ba;
        setObject((ViewGroup) ba.vg);
    }

    public void reinitializeForShell(BA ba, String name) {
    }

    public void Finish() {
        ba.activity.finish();
    }
}
