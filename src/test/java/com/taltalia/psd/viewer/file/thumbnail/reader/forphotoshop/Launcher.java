/*
 * Runs the app in its test host rather than asserting anything. It starts main with the configUrl
 * system property, or with port 9 on this machine when that is absent. It then draws the window's
 * decor view into a bitmap, writes target/screenshot.png and prints the texts of the visible
 * TextViews in depth-first order.
 */
package com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app in its host, saves a screenshot of the main screen to target/ and prints the texts on it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        // By default nothing answers on port 9, so the config download fails and the screen
        // appears without any config-driven box.
        main m = Host.start(System.getProperty("configUrl", "http://127.0.0.1:9/"));
        View root = m.getWindow().getDecorView();
        // Host.start has already waited for the first layout, so the decor view has a non-zero
        // size; createBitmap rejects a width or height of 0.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The native graphics mode makes this drawing produce real pixels.
        root.draw(new Canvas(b));
        // The target directory must already exist relative to the working directory, or opening
        // the stream fails.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print(root);
        System.out.println("Screenshot: target/screenshot.png");
    }

    private static void print(View v) {
        // A hidden view, or one with no part on screen, is skipped together with all of its
        // children.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect()))
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i));
    }
}
