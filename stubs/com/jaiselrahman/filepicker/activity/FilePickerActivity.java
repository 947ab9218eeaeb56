// Stand-in for jaiselrahman filepicker's FilePickerActivity: lists files under the root path with the given suffixes; a tap returns it in "MEDIA_FILES".
package com.jaiselrahman.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class FilePickerActivity extends Activity {
    final ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle s) {
        super.onCreate(s);
        Configurations c = getIntent().getParcelableExtra("CONFIGS");
        // Only files with the given suffixes are listed, down to eight folder levels; images,
        // videos and audio are not gathered as the library does, and a tap returns exactly one
        // file.
        if (c.isShowFiles()) walk(new File(c.getRootPath()), c, 8);
        ListView v = new ListView(this);
        v.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        v.setOnItemClickListener((a, view, i, id) -> {
            ArrayList<MediaFile> r = new ArrayList<>();
            r.add(new MediaFile(paths.get(i)));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("MEDIA_FILES", r));
            finish();
        });
        setContentView(v);
    }

    void walk(File dir, Configurations c, int depth) {
        File[] fs = dir.listFiles();
        if (fs == null || depth == 0) return;
        Arrays.sort(fs);
        for (File f : fs) {
            if (f.isHidden() && c.isIgnoreHiddenFile() || f.isFile() && f.length() == 0 && c.isSkipZeroSizeFile()) continue;
            if (f.isDirectory()) walk(f, c, depth - 1);
            else for (String x : c.getSuffixes())
                if (f.getName().toLowerCase().endsWith("." + x.toLowerCase())) {
                    paths.add(f.getAbsolutePath());
                    break;
                }
        }
    }
}
