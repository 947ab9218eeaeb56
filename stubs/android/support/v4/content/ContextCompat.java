// Stand-in for the support library's ContextCompat (used by ratingdialog): hands on to androidx.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context c, int id) {
        return androidx.core.content.ContextCompat.getColor(c, id);
    }
}
