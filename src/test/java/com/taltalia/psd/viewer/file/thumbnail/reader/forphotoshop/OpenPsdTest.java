/*
 * Robolectric tests of opening a PSD. On the default SDK, the open button's chooser returns a
 * content URI; the file is copied to the cache under a random name, rendered to psdviewer.png and
 * shown in the zoomable viewer. With SDK_INT set to 28, a permission box appears and the built-in
 * file list is used instead. Further tests cover the media picker, cancelling every route, random
 * names and an unreadable file. The helpers write a minimal PSD, serve files through a test
 * provider and wait for the viewer's intent.
 */
package com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import cc.cloudist.acplibrary.ACProgressFlower;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.model.MediaFile;
import java.awt.image.BufferedImage;
import java.io.*;
import java.util.ArrayList;
import java.util.Arrays;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OpenPsdTest {
    @Test
    public void openOnSdk35RendersAndShowsZoomable() throws Exception {
        // At the runner's default SDK, the open button starts a chooser wrapping
        // ACTION_GET_CONTENT.
        main m = Host.start();
        File src = psd(new File(app().getFilesDir(), "a.psd"), 1000, 500);
        main.mostCurrent._nobobutton_open.getObject().performClick();
        IntentForResult r = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, r.intent.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) r.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The chooser answers as a document app does on a device: with a content URI.
        Robolectric.setupContentProvider(Docs.class, "docs.test");
        shadowOf(m).receiveResult(r.intent, RESULT_OK, new Intent().setData(Uri.parse("content://docs.test/a.psd")));
        Intent v = viewer();
        String[] copies = app().getCacheDir().list((d, n) -> n.endsWith(".psd"));
        // Exactly one copy is made, named with 16 characters from 0-9, A-Z and a-p, and it has the
        // same size as the source.
        assertEquals(1, copies.length);
        assertTrue(copies[0], copies[0].matches("[0-9A-Za-p]{16}\\.psd"));
        assertEquals(src.length(), new File(app().getCacheDir(), copies[0]).length());
        assertLoaderShownAndHidden();
        BufferedImage png = ImageIO.read(new File(starter._thumucluu, "psdviewer.png"));
        // PerYToCurrent(100) is the full activity height in pixels. The 1000×500 source comes out
        // that wide and half as high, within a pixel, while the 20- and 30-wide files in later
        // tests keep their own width.
        int max = anywheresoftware.b4a.keywords.Common.PerYToCurrent(100, main.mostCurrent.activityBA);
        assertEquals(max, png.getWidth());
        assertEquals(max / 2.0, png.getHeight(), 1);

        // The viewer is started with the intent that main sent.
        Robolectric.buildActivity(act_fileviewer.class, v).setup();
        Host.waitUntil(() -> act_fileviewer.afterFirstLayout);
        SubsamplingScaleImageView iv = act_fileviewer.mostCurrent._bigimageviewer1.getObject();
        Canvas c = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        // The view lays its tiles out when drawn, as the screen would.
        Host.waitUntil(() -> { iv.draw(c); return iv.isReady(); });
        // The source width matching the PNG shows that the viewer loaded the rendered file.
        assertEquals(png.getWidth(), iv.getSWidth());
        assertTrue(iv.isZoomEnabled() && iv.isPanEnabled());
        iv.performClick();
        assertTrue(Host.logged("BigImageViewer1 click"));
    }

    @Test
    public void openBelowSdk29AsksPermissionThenFileDialog() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        String[] w = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        // SDK_INT is faked as 28 and restored in finally, so later tests see the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            main m = Host.start();
            // At startup a box asks the user to allow the permission; pressing OK requests
            // WRITE_EXTERNAL_STORAGE.
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(texts(d).contains("Allow Permission"));
            ok(d);
            assertArrayEquals(w, shadowOf(m).getLastRequestedPermission().requestedPermissions);
            m.onRequestPermissionsResult(shadowOf(m).getLastRequestedPermission().requestCode, w, new int[] {PackageManager.PERMISSION_DENIED});
            Host.idle();
            // A denial brings up a new box with the same request rather than reusing the old one.
            assertNotSame(d, ShadowDialog.getLatestDialog());
            assertTrue(ShadowDialog.getLatestDialog().isShowing() && texts(ShadowDialog.getLatestDialog()).contains("Allow Permission"));
            File f = psd(new File(Environment.getExternalStorageDirectory(), "x/b.psd"), 20, 10);
            main.mostCurrent._nobobutton_open.getObject().performClick();
            // The open button then shows a list box whose only item is the PSD placed on external
            // storage.
            AlertDialog fd = (AlertDialog) ShadowDialog.getLatestDialog();
            CharSequence[] items = shadowOf(fd).getItems();
            assertEquals(Arrays.asList(f.getAbsolutePath()), Arrays.asList(items));
            shadowOf(fd).clickOnItem(0);
            viewer();
            assertEquals(20, ImageIO.read(new File(starter._thumucluu, "psdviewer.png")).getWidth());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void mediaPickerRendersFirstFileOrOffersOtherPicker() throws Exception {
        main m = Host.start();
        File f = psd(new File(app().getFilesDir(), "c.psd"), 30, 10);
        // A picker result with one file renders that file at its own width of 30.
        pick(m, RESULT_OK, f);
        viewer();
        assertEquals(30, ImageIO.read(new File(starter._thumucluu, "psdviewer.png")).getWidth());
        // A result with no files offers another picker, and OK opens the "Open file to read" box.
        pick(m, RESULT_OK);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d).contains("Try other file picker"));
        ok(d);
        assertEquals("Open file to read", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
    }

    @Test
    public void nothingOpensWithoutAChoice() throws Exception {
        main m = Host.start();
        main.mostCurrent._nobobutton_open.getObject().performClick();
        // Cancels the chooser, then the media picker, then selects from an empty array.
        shadowOf(m).receiveResult(shadowOf(m).getNextStartedActivityForResult().intent, RESULT_CANCELED, null);
        pick(m, RESULT_CANCELED);
        main._open_fileselected(new String[0]);
        Host.idle();
        // None of the three routes starts the viewer, makes a cache copy or shows a box.
        assertNull(started());
        assertEquals(0, app().getCacheDir().list((d, n) -> n.endsWith(".psd")).length);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void randomNamesAndUnreadablePsd() throws Exception {
        assertEquals("", main._generaterandomstring(0));
        String s = main._generaterandomstring(3000);
        // A sample of 3000 characters is long enough to include p, Z and 0, the far edges of the
        // allowed characters.
        assertTrue(s.matches("[0-9A-Za-p]{3000}") && s.contains("p") && s.contains("Z") && s.contains("0"));
        Host.start();
        File g = new File(app().getFilesDir(), "g.psd");
        try (FileOutputStream o = new FileOutputStream(g)) {
            o.write("garbage".getBytes());
        }
        // A file that is not a PSD still starts the viewer and shows and hides the loader; the
        // logged "false" is what shows that rendering failed.
        main._openpsdhere(g.getPath());
        viewer();
        assertLoaderShownAndHidden();
        assertTrue(Host.logged("false"));
    }

    /** A document provider that serves the app's files by name, as a document app serves its files. */
    public static class Docs extends ContentProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Serves the file in the app's files directory named by the URI's last segment,
            // read-only. The other overrides return nothing.
            return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri u) {
            return null;
        }

        @Override
        public Uri insert(Uri u, ContentValues v) {
            return null;
        }

        @Override
        public int delete(Uri u, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri u, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Calls _openbeautyfile, checks that it started FilePickerActivity and answers with the given
     * result code and a MEDIA_FILES list of the given files.
     */
    private static void pick(main m, int code, File... files) throws Exception {
        main._openbeautyfile();
        IntentForResult r = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(FilePickerActivity.class.getName(), r.intent.getComponent().getClassName());
        ArrayList<MediaFile> l = new ArrayList<>();
        for (File f : files) l.add(new MediaFile(f.getPath()));
        shadowOf(m).receiveResult(r.intent, code, new Intent().putParcelableArrayListExtra("MEDIA_FILES", l));
        Host.idle();
    }

    /**
     * Drains the started-activity queue until it finds the viewer's intent; any other intents
     * taken off the queue are dropped.
     */
    private static Intent started() {
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; )
            if (String.valueOf(i.getComponent()).contains("act_fileviewer")) return i;
        return null;
    }

    private static Intent viewer() throws Exception {
        // A one-element array, because the lambda below cannot assign to a local variable.
        Intent[] v = {null};
        Host.waitUntil(() -> (v[0] = started()) != null);
        return v[0];
    }

    private static void assertLoaderShownAndHidden() {
        // get() throws when no ACProgressFlower was ever shown, which fails the test.
        Dialog l = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ACProgressFlower).findFirst().get();
        assertTrue(texts(l).contains("Loading file..."));
        assertFalse(l.isShowing());
    }

    /**
     * Presses the box's positive button and runs the main looper so that its handler completes.
     */
    private static void ok(Dialog d) {
        ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    private static String texts(Dialog d) {
        return Host.texts(d.getWindow().getDecorView());
    }

    /** A minimal RGB PSD, 8 bits, raw data. */
    private static File psd(File f, int w, int h) throws IOException {
        f.getParentFile().mkdirs();
        try (DataOutputStream o = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(f)))) {
            o.writeBytes("8BPS");
            o.writeShort(1);
            o.write(new byte[6]);
            o.writeShort(3);
            o.writeInt(h);
            o.writeInt(w);
            o.writeShort(8);
            o.writeShort(3);
            o.write(new byte[12]);
            o.writeShort(0);
            // The pixel bytes are a repeating pattern; only their count matters to the format.
            for (int i = 0; i < 3 * w * h; i++) o.write(i % 251);
        }
        return f;
    }
}
