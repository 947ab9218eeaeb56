// Stand-in for the B4A runtime: puts a custom view in the place of its designer base panel.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class CustomViewWrapper {
    public static void replaceBaseWithView2(PanelWrapper base, View view) {
        ViewGroup b = base.getObject();
        ViewGroup parent = (ViewGroup) b.getParent();
        int i = parent.indexOfChild(b);
        parent.removeViewAt(i);
        view.setTag(b.getTag());
        parent.addView(view, i, b.getLayoutParams());
    }
}
