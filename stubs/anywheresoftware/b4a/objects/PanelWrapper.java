// Stand-in for the B4A runtime: a panel, and the loader of layout files into it.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        loadLayout(ba, getObject(), layoutFile);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    /** Inflates res/layout/(name), moves its views into target and binds each tagged view to the module's field _(tag). */
    static void loadLayout(BA ba, ViewGroup target, String name) throws Exception {
        // Layouts come from Android XML resources here, unlike B4A, which reads designer .bal
        // files. An unknown name gives id 0, and inflating that throws.
        int id = ba.context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", BA.packageName);
        ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, target, false);
        ArrayList<View> views = new ArrayList<>();
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            target.addView(v);
            views.add(v);
        }
        for (View v : views)
            bind(ba, v);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(BA ba, View v) throws Exception {
        if (v.getTag() instanceof String) {
            String name = ((String) v.getTag()).toLowerCase(BA.cul);
            Field f = null;
            try {
                f = ba.activity.getClass().getField("_" + name);
            } catch (NoSuchFieldException e) {
                BA.Log("No field for view " + name);
            }
            if (f != null) {
                Object w = f.get(ba.activity);
                if (w == null)
                    f.set(ba.activity, w = f.getType().newInstance());
                // The custom view gets an empty props map and a new blank label, unlike B4A, where
                // both carry the designer's settings for that view.
                if (w instanceof Common.DesignerCustomView) {
                    PanelWrapper base = new PanelWrapper();
                    base.setObject((ViewGroup) v);
                    LabelWrapper lbl = new LabelWrapper();
                    lbl.setObject(new TextView(ba.context));
                    Map props = new Map();
                    props.Initialize();
                    ((Common.DesignerCustomView) w)._initialize(ba, null, name);
                    ((Common.DesignerCustomView) w).DesignerCreateView(base, lbl, props);
                    return;
                }
                ((AbsObjectWrapper) w).setObject(v);
                ((ViewWrapper) w).innerInitialize(ba, name, true);
            }
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                bind(ba, ((ViewGroup) v).getChildAt(i));
    }
}
