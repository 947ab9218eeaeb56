// Stand-in for lovelydialog's LovelyInfoDialog: title and message with an OK button that closes it.
package com.yarolegovich.lovelydialog;

import android.content.Context;

public class LovelyInfoDialog extends AbsLovelyDialog<LovelyInfoDialog> {
    public LovelyInfoDialog(Context c) {
        super(c, 0);
        b.setPositiveButton(android.R.string.ok, null);
    }
}
