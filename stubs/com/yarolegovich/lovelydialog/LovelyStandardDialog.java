// Stand-in for lovelydialog's LovelyStandardDialog: header dialog whose buttons run the given View listeners.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class LovelyStandardDialog extends AbsLovelyDialog<LovelyStandardDialog> {
    public enum ButtonLayout { HORIZONTAL, VERTICAL }

    /**
     * The button layout argument is ignored in this stub, whereas the library uses it to arrange
     * the buttons horizontally or vertically.
     */
    public LovelyStandardDialog(Context c, ButtonLayout l) {
        super(c, 0);
    }

    static DialogInterface.OnClickListener on(View.OnClickListener l) {
        return (d, w) -> {
            if (l != null) l.onClick(((AlertDialog) d).getButton(w));
        };
    }

    public LovelyStandardDialog setPositiveButton(int text, View.OnClickListener l) {
        b.setPositiveButton(text, on(l));
        return this;
    }

    public LovelyStandardDialog setNegativeButton(int text, View.OnClickListener l) {
        b.setNegativeButton(text, on(l));
        return this;
    }
}
