// Stand-in for lovelydialog's AbsLovelyDialog: an AlertDialog with a coloured header (icon, top title), title and message.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressWarnings("unchecked")
public abstract class AbsLovelyDialog<T extends AbsLovelyDialog<T>> {
    final AlertDialog.Builder b;
    final LinearLayout root, top;
    final ImageView icon;
    final TextView topTitle, title, msg;

    AbsLovelyDialog(Context c, int theme) {
        b = new AlertDialog.Builder(c, theme);
        root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        top = new LinearLayout(c);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setVisibility(View.GONE);
        top.addView(icon = new ImageView(c));
        top.addView(topTitle = new TextView(c));
        root.addView(top);
        root.addView(title = new TextView(c));
        root.addView(msg = new TextView(c));
        for (View v : new View[]{top, title, msg}) v.setPadding(32, 32, 32, 0);
        b.setView(root);
    }

    T head() {
        top.setVisibility(View.VISIBLE);
        return (T) this;
    }

    public T setTopColor(int c) {
        top.setBackgroundColor(c);
        return head();
    }

    public T setTopTitleColor(int c) {
        topTitle.setTextColor(c);
        return (T) this;
    }

    public T setIcon(Bitmap i) {
        icon.setImageBitmap(i);
        return head();
    }

    public T setTopTitle(String s) {
        topTitle.setText(s);
        return head();
    }

    public T setTitle(String s) {
        title.setText(s);
        return (T) this;
    }

    public T setMessage(String s) {
        msg.setText(s);
        return (T) this;
    }

    public AlertDialog show() {
        return b.show();
    }
}
