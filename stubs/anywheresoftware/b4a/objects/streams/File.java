// Stand-in for the B4A runtime: files and folders; a source folder of "ContentDir" means a content URI.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;
import android.os.Environment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import anywheresoftware.b4a.BA;

public class File {
    public static final String ContentDir = "ContentDir";

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().getAbsolutePath();
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean Exists(String dir, String name) {
        return new java.io.File(dir, name).exists();
    }

    public static boolean Delete(String dir, String name) {
        return new java.io.File(dir, name).delete();
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        Files.write(new java.io.File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Copies on a background thread, then raises complete(success) with the returned sender. */
    public static Object CopyAsync(final BA ba, final String dir1, final String name1, final String dir2, final String name2) {
        final Object sender = new Object();
        new Thread(new Runnable() {
            public void run() {
                ba.raiseEventFromUI(sender, "complete", copy(dir1, name1, dir2, name2));
            }
        }).start();
        return sender;
    }

    private static boolean copy(String dir1, String name1, String dir2, String name2) {
        try (InputStream in = dir1.equals(ContentDir) ? BA.applicationContext.getContentResolver().openInputStream(Uri.parse(name1)) : new FileInputStream(new java.io.File(dir1, name1));
                OutputStream out = new FileOutputStream(new java.io.File(dir2, name2))) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; )
                out.write(buf, 0, n);
            return true;
        } catch (IOException | RuntimeException e) {
            BA.Log("CopyAsync: " + e);
            return false;
        }
    }
}
