// Stand-in for the support library's AppCompatDialog (used by ratingdialog): hands on to androidx.
package android.support.v7.app;

import android.content.Context;

public class AppCompatDialog extends androidx.appcompat.app.AppCompatDialog {
    public AppCompatDialog(Context c) {
        super(c);
    }
}
