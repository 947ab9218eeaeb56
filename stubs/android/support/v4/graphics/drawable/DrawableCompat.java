// Stand-in for the support library's DrawableCompat (used by ratingdialog): hands on to androidx.
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableCompat {
    public static void setTint(Drawable d, int c) {
        androidx.core.graphics.drawable.DrawableCompat.setTint(d, c);
    }
}
