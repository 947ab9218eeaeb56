// Stand-in for lovelydialog's LovelyTextInputDialog: a text field; confirm passes the text on only if the filter accepts it.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

public class LovelyTextInputDialog extends AbsLovelyDialog<LovelyTextInputDialog> {
    public interface TextFilter { boolean check(String text); }
    public interface OnTextInputConfirmListener { void onTextInputConfirmed(String text); }

    final EditText input;
    String error;
    TextFilter filter;
    OnTextInputConfirmListener confirm;

    public LovelyTextInputDialog(Context c, int theme) {
        super(c, theme);
        root.addView(input = new EditText(c));
    }

    public LovelyTextInputDialog setInputFilter(String error, TextFilter f) {
        this.error = error;
        filter = f;
        return this;
    }

    public LovelyTextInputDialog setConfirmButton(int text, OnTextInputConfirmListener l) {
        b.setPositiveButton(text, null);
        confirm = l;
        return this;
    }

    @Override
    public AlertDialog show() {
        AlertDialog d = super.show();
        d.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String s = input.getText().toString();
            // Without setInputFilter this stub throws on confirm; the library skips the check when
            // no filter is set.
            if (filter.check(s)) {
                confirm.onTextInputConfirmed(s);
                d.dismiss();
            } else input.setError(error);
        });
        return d;
    }
}
