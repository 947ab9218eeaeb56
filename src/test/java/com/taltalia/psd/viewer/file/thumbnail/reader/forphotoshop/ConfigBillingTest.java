/*
 * Robolectric tests of main's startup behaviour. They cover the remote config served by a local
 * HTTP server, the update and promo boxes and the full-screen-ads flag it drives, the failures
 * that must leave the app unchanged, starter's string helpers, and the billing paths. Each test
 * starts the app through Host.start with a config URL and waits until every HTTP job has been
 * handled. Modal boxes are answered from a watcher thread, and tearDown stops the server and the
 * watcher and clears the fake purchases and ads.txt.
 */
package com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.concurrent.locks.LockSupport;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfigBillingTest {
    private HttpServer server;
    private Thread watcher;

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        if (watcher != null) watcher.interrupt();
        // The purchase list is static and shared, so it must be emptied before the next test.
        BillingClientWrapper.purchases.clear();
        // The presence of ads.txt marks ads as removed, so it is deleted to start each test with
        // ads on.
        new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "ads.txt").delete();
    }

    /** Serves the reply at the config file's name only; any other path is 404. */
    private String serve(int code, String body) throws Exception {
        // Each call replaces the previous server, so every reply gets a fresh port.
        if (server != null) server.stop(0);
        // Port 0 lets the system choose a free port, which is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this file name is served. The returned base URL therefore works only because main
        // requests this name beneath it; every other path gets a 404.
        server.createContext("/update-psdopen-30112021.txt", x -> {
            byte[] b = body.getBytes(UTF_8);
            x.sendResponseHeaders(code, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static String cfg(String update, String promo, String fullAds) {
        // Line layout: 1 "v", 2 update flag, 3 update link, 4 update message, 5 promo flag, 6
        // promo message, 7 promo link, 8 full-ads flag. With cfg("1","1","False") the update box
        // is shown rather than the promo box, so the update flag takes precedence.
        return String.join("\n", "v", update, "https://up.test/a", "Please update", promo, "Try this", "https://promo.test/b", fullAds);
    }

    /** The modal box blocks the main thread: another thread presses its button, posted so it runs inside the box's loop. */
    private void answer(int button) {
        // Only one watcher runs at a time; a new answer replaces the previous one.
        if (watcher != null) watcher.interrupt();
        watcher = new Thread(() -> {
            AlertDialog last = null;
            while (!Thread.interrupted()) {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                // Comparing with last means each new box is clicked once, even though the loop
                // sees it again every 5 ms.
                if (d != null && d != last && d.isShowing()) {
                    last = d;
                    // The click is posted to the main looper, so it runs on the main thread inside
                    // the loop the modal box keeps running.
                    new Handler(Looper.getMainLooper()).post(() -> d.getButton(button).performClick());
                }
                LockSupport.parkNanos(5_000_000);
            }
        });
        watcher.start();
    }

    private static main startAndReply(String url) throws Exception {
        main m = Host.start(url);
        // The map empties only once the response has been handled. The idle call afterwards then
        // runs the JobDone call and the UI work it posted.
        Host.waitUntil(() -> httputils2service._taskidtojob.isEmpty());
        Host.idle();
        return m;
    }

    private static AlertDialog box() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static boolean adShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
            // A shown full-screen ad is recognized as a showing dialog whose content view is a
            // TextView reading "Ad".
            if (d.isShowing() && v instanceof TextView && "Ad".contentEquals(((TextView) v).getText())) return true;
        }
        return false;
    }

    private static void assertOpened(main m, String link) {
        Host.idle();
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(link, i.getDataString());
        // Opening a link also finishes main.
        assertTrue(m.isFinishing());
    }

    private static void assertUnchanged(main m) {
        assertFalse(main._fullads);
        assertNull(box());
        assertFalse(m.isFinishing());
    }

    @Test
    public void remoteConfig() throws Exception {
        // The full-ads flag "True" sets _fullads and shows no box. Selecting a file then shows an
        // ad, and an activity is started after it.
        main a = startAndReply(serve(200, cfg("0", "0", "True")));
        assertTrue(main._fullads);
        assertNull(box());
        main._open_fileselected(new String[] {"none.psd"});
        assertTrue(adShown());
        Host.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);

        // The positive button accepts the update box, which opens the update link.
        answer(DialogInterface.BUTTON_POSITIVE);
        main m = startAndReply(serve(200, cfg("1", "1", "False")));
        assertEquals("Update new version", shadowOf(box()).getTitle().toString());
        assertEquals("Please update", shadowOf(box()).getMessage().toString());
        assertOpened(m, "https://up.test/a");

        m = startAndReply(serve(200, cfg("0", "1", "False")));
        assertEquals("New Interesred Apps", shadowOf(box()).getTitle().toString());
        assertEquals("Try this", shadowOf(box()).getMessage().toString());
        assertOpened(m, "https://promo.test/b");
    }

    @Test
    public void configFailuresAndPromoCancelChangeNothing() throws Exception {
        answer(DialogInterface.BUTTON_POSITIVE);
        // A body that stops after seven lines, without the full-ads line, changes nothing even
        // though both flags read 1.
        assertUnchanged(startAndReply(serve(200, "v\n1\nu\nm\n1\np\nl")));
        assertUnchanged(startAndReply(serve(404, cfg("1", "1", "True"))));
        // Nothing listens on port 9, so the download fails and nothing changes.
        assertUnchanged(startAndReply("http://127.0.0.1:9/"));

        // The neutral button is Cancel on the promo box: the box closes, no link is opened and
        // main stays open.
        answer(DialogInterface.BUTTON_NEUTRAL);
        main m = startAndReply(serve(200, cfg("0", "1", "False")));
        assertEquals("Cancel", box().getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertFalse(box().isShowing());
        assertNull(shadowOf(m).getNextStartedActivity());
        assertFalse(m.isFinishing());
    }

    @Test
    public void hiddenUrlRoundTripAndMid() throws Exception {
        // Checks one fixed single-character value and that encrypting then decrypting returns the
        // URL. _mid("abc", 2, 1) returns "b", so its start position is 1-based.
        assertEquals("J", starter._encrypthongidads("A"));
        assertEquals("http://127.0.0.1:1/", starter._decrypthongidads(starter._encrypthongidads("http://127.0.0.1:1/")));
        assertEquals("b", starter._mid("abc", 2, 1));
    }

    @Test
    public void removeAdsEndsInErrorToast() throws Exception {
        // In this host, the remove-ads button ends with this error toast.
        main m = Host.start();
        m._btn_removeads.getObject().performClick();
        Host.idle();
        assertEquals("Error starting billing process", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchasesVerifiedThenResetBringsAdsBack() throws Exception {
        // Verification of this preloaded remove-ads purchase fails, so it is logged as invalid,
        // left unacknowledged and no ads.txt is written.
        BillingClientWrapper.purchases.add(new Purchase("removeadspsd", 1, "t1", false, "{}", "c2ln"));
        main m = Host.start();
        String dir = File.getDirInternal();
        Host.waitUntil(() -> Host.logged("Invalid purchase"));
        assertEquals("YOUR_BILLING_PUBLIC_KEY", starter._billing_key);
        assertFalse(File.Exists(dir, "ads.txt"));
        assertFalse(starter._adsremoved);
        assertFalse(BillingClientWrapper.purchases.get(0).isAcknowledged());

        List l = new List();
        l.Initialize();
        l.Add(new Purchase("other", 1, "t2", false, "{}", ""));
        // Billing response code 0 means OK. A purchase of another product is logged as unexpected
        // and writes nothing.
        Object ok = AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.BillingResultWrapper(), new BillingResult(0, ""));
        starter.processBA.raiseEvent(null, "billing_purchasesupdated", ok, l);
        Host.idle();
        assertTrue(Host.logged("Unexpected product..."));
        assertFalse(File.Exists(dir, "ads.txt"));

        // ads.txt alone is enough for _update_adsstate to hide the banner.
        File.WriteString(dir, "ads.txt", "noads");
        main._update_adsstate();
        View banner = m._banneradfixedsize.getObject();
        assertNotEquals(View.VISIBLE, banner.getVisibility());
        // The flag is set so that the reset's effect on it can be seen. Reset clears the
        // purchases, deletes ads.txt, clears the flag and shows the banner again.
        starter._adsremoved = true;
        m._btn_reset.getObject().performClick();
        Host.waitUntil(() -> banner.getVisibility() == View.VISIBLE);
        assertTrue(BillingClientWrapper.purchases.isEmpty());
        assertFalse(File.Exists(dir, "ads.txt"));
        assertFalse(starter._adsremoved);
    }
}
