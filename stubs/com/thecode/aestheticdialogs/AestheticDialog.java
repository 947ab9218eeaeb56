// Stand-in for aestheticdialogs' AestheticDialog: an AlertDialog with title, message and an OK button running the listener.
package com.thecode.aestheticdialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;

public class AestheticDialog {
    public static class Builder {
        final Activity a;
        final String type;
        String title, msg;
        boolean cancelable = true, dark;
        int gravity = Gravity.CENTER;
        OnDialogClickListener l;
        AlertDialog d;

        /**
         * The style argument is dropped and setAnimation keeps nothing, so each style shows as a
         * plain alert; in aestheticdialogs these choose the look and entry animation.
         */
        public Builder(Activity a, String style, String type) {
            this.a = a;
            this.type = type;
        }

        public Builder setTitle(String s) { title = s; return this; }
        public Builder setMessage(String s) { msg = s; return this; }
        public Builder setCancelable(boolean b) { cancelable = b; return this; }
        public Builder setDarkMode(boolean b) { dark = b; return this; }
        public Builder setGravity(int g) { gravity = g; return this; }
        public Builder setAnimation(int a) { return this; }
        public Builder setOnClickListener(OnDialogClickListener l) { this.l = l; return this; }

        public void show() {
            d = new AlertDialog.Builder(a, dark ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                    : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                    .setIcon(type.endsWith("ERROR") ? android.R.drawable.ic_dialog_alert : android.R.drawable.ic_dialog_info)
                    .setTitle(title).setMessage(msg).setCancelable(cancelable)
                    .setPositiveButton(android.R.string.ok, (x, w) -> {
                        if (l != null) l.onClick(this);
                    }).show();
            d.getWindow().setGravity(gravity);
        }

        public void dismiss() {
            d.dismiss();
        }
    }
}
