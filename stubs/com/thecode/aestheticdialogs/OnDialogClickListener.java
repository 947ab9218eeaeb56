// Stand-in for aestheticdialogs' OnDialogClickListener: called by the dialog's button.
package com.thecode.aestheticdialogs;

public interface OnDialogClickListener {
    void onClick(AestheticDialog.Builder builder);
}
