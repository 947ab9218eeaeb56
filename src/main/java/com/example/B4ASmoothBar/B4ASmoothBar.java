/*
 * Shows a horizontal row of equal-width tabs, each an icon above a title, and highlights the tab
 * at the selected index. addTab builds child views from a list of maps, and paint() recolours
 * every tab from the shared selected, selectorColor and textColor fields after any change. A tab
 * tap raises tabselected with that tab's index, but only after setListener has set the listening
 * flag.
 */
package com.example.B4ASmoothBar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("B4ASmoothBar")
@BA.Version(1.0f)
public class B4ASmoothBar extends ViewWrapper<LinearLayout> implements Common.DesignerCustomView {
    private String eventName;
    private BA ba;
    /**
     * Read at tap time rather than when the listener is attached, so calling setListener also
     * covers tabs added earlier.
     */
    private boolean listening;
    /**
     * selected starts at 0, so the first tab is highlighted as soon as it exists, and -1 means no
     * tab is highlighted. selectorColor stays 0, which is fully transparent, until it is set.
     */
    private int selected, selectorColor, textColor = Color.WHITE;

    public void _initialize(BA ba, Object o, String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        setObject(new LinearLayout(ba.context));
    }

    /**
     * Tab taps raise eventName_tabselected(index) only after this is called.
     */
    public void setListener() {
        listening = true;
    }

    /**
     * Each element is a map with "icon" (drawable resource id) and "title".
     */
    public void addTab(List data) {
        for (int i = 0; i < data.getSize(); i++) {
            // Each element must be a java.util.Map. A missing "icon" key fails when the value is
            // unboxed, and a missing "title" shows the text "null" through String.valueOf.
            java.util.Map<?, ?> m = (java.util.Map<?, ?>) data.Get(i);
            LinearLayout tab = new LinearLayout(ba.context);
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(ba.context);
            icon.setImageResource((Integer) m.get("icon"));
            TextView title = new TextView(ba.context);
            title.setText(String.valueOf(m.get("title")));
            title.setGravity(Gravity.CENTER);
            tab.addView(icon);
            tab.addView(title);
            // The index is read before the addView below, so it equals the position this tab will
            // take. With two tabs already present, a list of two more gets indices 2 and 3.
            final int index = getObject().getChildCount();
            tab.setOnClickListener(v -> {
                if (listening)
                    ba.raiseEvent(getObject(), eventName + "_tabselected", index);
            });
            // A width of 0 with a weight of 1 gives every tab an equal share of the row.
            getObject().addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        paint();
    }

    /**
     * The argument is ignored, and the result is the number of tabs added so far.
     */
    public int getTotalTab(int unused) {
        return getObject().getChildCount();
    }

    private void paint() {
        for (int i = 0; i < getObject().getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) getObject().getChildAt(i);
            // An index that matches no tab, such as -1, leaves every tab transparent.
            tab.setBackgroundColor(i == selected ? selectorColor : Color.TRANSPARENT);
            ((TextView) tab.getChildAt(1)).setTextColor(textColor);
        }
    }

    public void setIndexTab(int index) {
        selected = index;
        paint();
    }

    /**
     * Clears the highlight only when the given index is the current selection; otherwise it just
     * repaints.
     */
    public void setDeIndexTab(int index) {
        if (index == selected)
            selected = -1;
        paint();
    }

    public void setSelectorColor(int color) {
        selectorColor = color;
        paint();
    }

    public void setbackgroundColor(int color) {
        // Colours the row behind the tabs, which is separate from the selector colour painted on
        // each tab.
        getObject().setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        textColor = color;
        paint();
    }

    @Override
    public void DesignerCreateView(PanelWrapper panelWrapper, LabelWrapper labelWrapper, Map map) {
        CustomViewWrapper.replaceBaseWithView2(panelWrapper, getObject());
    }
}
