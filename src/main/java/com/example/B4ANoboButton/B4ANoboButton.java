/*
 * Wraps a centred TextView as a designer custom view whose label is the text plus an optional
 * FontAwesome glyph, and whose background is a pressed/normal state list. Each setter stores its
 * value in a field and then rebuilds either the spannable text or the whole background from all
 * the fields, so setters can be called in any order and the latest values win. The border is drawn
 * in the text colour, so changing the text colour also rebuilds the background. Taps raise an
 * event only once setListener has been called.
 */
package com.example.B4ANoboButton;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("B4ANoboButton")
@BA.Version(1.0f)
public class B4ANoboButton extends ViewWrapper<TextView> implements Common.DesignerCustomView {
    private String eventName;
    private BA ba;
    private String text = "", icon = "";
    /**
     * iconPosition starts at 1, so a glyph appears to the left of the text until this is changed.
     * radius and borderWidth are in dip and are converted to pixels only when a shape is built.
     */
    private int iconPosition = 1, textColor, backgroundColor, focusColor, borderWidth, radius;

    public void _initialize(BA ba, Object o, String eventName) {
        // The event prefix is stored lowercased, so the click event name is lowercase whatever
        // casing the caller passes.
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        TextView v = new TextView(ba.context);
        v.setGravity(Gravity.CENTER);
        // Every setter goes through getObject(), so this must run before any of them.
        setObject(v);
    }

    /**
     * A tap raises eventName + "click", with no arguments, only after this is called.
     */
    public void setListener() {
        getObject().setOnClickListener(v -> ba.raiseEvent(getObject(), eventName + "click"));
    }

    // The glyph is drawn in FontAwesome before (1 left, 3 top) or after (2 right, 4 bottom) the text.
    private void showText() {
        // Values other than 1 to 4 still work: 0 acts like 2 (after, same line), and 5 or more
        // acts like 4 (after, on a new line), because only 1 and 3 count as first and only values
        // above 2 use a newline.
        boolean first = iconPosition == 1 || iconPosition == 3;
        String gap = iconPosition > 2 ? "\n" : "  ";
        SpannableString s = new SpannableString(first ? icon + gap + text : text + gap + icon);
        if (icon.length() > 0) {
            // Example: text "Save", a one-character icon, position 2 gives "Save  X" of length 7,
            // so the span starts at 6 and covers only the glyph.
            int start = first ? 0 : s.length() - icon.length();
            // The font must be present in the app's assets as fontawesome-webfont.ttf; it is
            // loaded again on every rebuild that has a glyph.
            Typeface fa = Typeface.createFromAsset(ba.context.getAssets(), "fontawesome-webfont.ttf");
            s.setSpan(new TypefaceSpan(fa), start, start + icon.length(), 0);
        }
        getObject().setText(s);
    }

    /**
     * Builds one state's shape: the given fill, corners of radius dip, and a border of borderWidth
     * dip in the current text colour. A border width of 0, the default, draws no visible border.
     */
    private GradientDrawable shape(int color) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(color);
        g.setCornerRadius(Common.DipToCurrent(radius));
        g.setStroke(Common.DipToCurrent(borderWidth), textColor);
        return g;
    }

    private void showBackground() {
        StateListDrawable d = new StateListDrawable();
        // The pressed state must be added before the empty state set, because a StateListDrawable
        // uses the first entry that matches and the empty set matches every state.
        d.addState(new int[] {android.R.attr.state_pressed}, shape(focusColor));
        d.addState(new int[0], shape(backgroundColor));
        getObject().setBackground(d);
    }

    public void setText(String text) {
        this.text = text;
        showText();
    }

    public void setFontIcon(String icon) {
        this.icon = icon;
        showText();
    }

    public void setIconPosition(int position) {
        iconPosition = position;
        showText();
    }

    public void setTextColor(int color) {
        textColor = color;
        getObject().setTextColor(color);
        // The background is rebuilt here because shape() uses textColor for the border stroke.
        showBackground();
    }

    public void setAllCaps(boolean allCaps) {
        getObject().setAllCaps(allCaps);
    }

    public void setTextSize(int size) {
        // TextView.setTextSize(float) treats the value as scaled pixels (sp).
        getObject().setTextSize(size);
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        showBackground();
    }

    /**
     * The colour shown while the button is pressed.
     */
    public void setFocusColor(int color) {
        focusColor = color;
        showBackground();
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        showBackground();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        showBackground();
    }

    @Override
    public void DesignerCreateView(PanelWrapper panelWrapper, LabelWrapper labelWrapper, Map map) {
        // Puts the TextView created in _initialize in place of the designer's base panel.
        CustomViewWrapper.replaceBaseWithView2(panelWrapper, getObject());
    }
}
