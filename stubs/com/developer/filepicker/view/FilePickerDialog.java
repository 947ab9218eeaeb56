// Stand-in for developer filepicker's FilePickerDialog: a list dialog of the files under root with the given extensions.
package com.developer.filepicker.view;

import android.app.AlertDialog;
import android.content.Context;
import com.developer.filepicker.controller.DialogSelectionListener;
import com.developer.filepicker.model.DialogProperties;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilePickerDialog {
    final Context c;
    final DialogProperties p;
    CharSequence title;
    DialogSelectionListener l;

    public FilePickerDialog(Context c, DialogProperties p) {
        this.c = c;
        this.p = p;
    }

    public void setTitle(CharSequence t) { title = t; }
    public void setDialogSelectionListener(DialogSelectionListener l) { this.l = l; }

    /**
     * Only root, extensions and show_hidden_files are read here. Selection mode, selection type,
     * offset and error_dir are ignored, and one file is picked from a flat list instead of by
     * browsing folders.
     */
    public void show() {
        List<String> f = new ArrayList<>();
        walk(p.root, f, 8);
        String[] a = f.toArray(new String[0]);
        new AlertDialog.Builder(c).setTitle(title).setItems(a, (d, i) -> l.onSelectedFilePaths(new String[]{a[i]})).show();
    }

    void walk(File dir, List<String> out, int depth) {
        File[] fs = dir.listFiles();
        if (fs == null || depth == 0) return;
        Arrays.sort(fs);
        for (File f : fs) {
            if (f.isHidden() && !p.show_hidden_files) continue;
            if (f.isDirectory()) walk(f, out, depth - 1);
            else for (String e : p.extensions)
                if (f.getName().toLowerCase().endsWith("." + e.toLowerCase())) {
                    out.add(f.getAbsolutePath());
                    break;
                }
        }
    }
}
