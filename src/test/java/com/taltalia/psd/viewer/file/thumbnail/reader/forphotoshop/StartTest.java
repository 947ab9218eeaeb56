/*
 * Robolectric tests that start the app's main activity through Host and check its behaviour from
 * outside. They cover the startup request to a local HTTP server, the tab bar and pager, the
 * banner and its removal through an ads.txt file, the Back-to-exit toast, the settings buttons,
 * and several subs called directly. Each test gets the activity from Host.start. The small helpers
 * at the end idle the main looper after each simulated tap, key or resume, so posted work runs
 * before the assertions. ads.txt in the internal dir is state shared between tests, so it is
 * deleted after each one.
 */
package com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import com.codemybrainsout.ratingdialog.R;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Runs after each test, even a failing one, so a "noads" marker left by the banner test cannot
     * hide the banner in a later test; the banner test also calls it directly to restore ads
     * mid-test.
     */
    @After
    public void clean() {
        new java.io.File(File.getDirInternal(), "ads.txt").delete();
    }

    @Test
    public void startRunsServiceShowsMainAndRatesOnThirdStart() throws Exception {
        // The handler runs on the server's threads while the test thread polls this list in
        // waitUntil, so a thread-safe list is used.
        List<String> got = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, which is read back with getAddress().getPort()
        // to build the base URL.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            got.add(x.getRequestMethod() + " " + x.getRequestURI());
            // A length of 1 matches the single byte '0' written next, and close() ends the
            // exchange so the client gets a complete response.
            x.sendResponseHeaders(200, 1);
            x.getResponseBody().write('0');
            x.close();
        });
        s.start();
        try {
            // The base URL ends in "/", and the one recorded request checked below shows the app
            // appending the file name to it.
            main m = Host.start("http://127.0.0.1:" + s.getAddress().getPort() + "/");
            // Waiting for both a recorded request and an empty httputils2service._taskidtojob puts
            // the log and starter checks below after the job has been handled.
            Host.waitUntil(() -> !got.isEmpty() && httputils2service._taskidtojob.isEmpty());
            assertEquals("[GET /update-psdopen-30112021.txt]", got.toString());
            assertFalse(starter._thumucluu.isEmpty());
            assertTrue(Host.logged("Query completed: true"));
            assertFalse(starter._adsremoved);
            View bar = m._b4asmoothbar1.getObject();
            assertEquals("Home|Settings|", Host.texts(bar));
            assertTrue(Host.texts(m._tabmaincontent.getObject().getChildAt(0)).contains("Open PSD File"));
            // The tab strip sits lower than the bar's height by 50 dip, the banner height the
            // banner test measures, so it starts right under the banner.
            assertEquals(bar.getHeight() + Common.DipToCurrent(50), m._pnltabstrip.getObject().getTop());
            // The rating dialog must stay hidden on the first and second start and be showing on
            // the third; Host.start() with no argument starts the activity again.
            assertFalse(ShadowDialog.getLatestDialog() instanceof RatingDialog);
            Host.start();
            assertFalse(ShadowDialog.getLatestDialog() instanceof RatingDialog);
            Host.start();
            assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            s.stop(0);
        }
    }

    @Test
    public void barTapScrollsPagerAndSwipeSelectsTab() throws Exception {
        main m = Host.start();
        ViewGroup bar = m._b4asmoothbar1.getObject();
        ViewPager p = (ViewPager) m._tabmaincontent.getObject();
        // Child 1 of the bar is the second item, "Settings" in the texts checked by the first
        // test.
        bar.getChildAt(1).performClick();
        Host.idle();
        assertEquals(1, p.getCurrentItem());
        // Moving the pager back to page 0 must move the highlight: the selected item gets the
        // solid blue and the other turns transparent.
        p.setCurrentItem(0);
        Host.idle();
        assertEquals(Color.rgb(40, 103, 179), bg(bar.getChildAt(0)));
        assertEquals(Color.TRANSPARENT, bg(bar.getChildAt(1)));
    }

    @Test
    public void bannerUnderBarFollowsAdsFileAndUserPauseReachesAdHelper() throws Exception {
        main m = Host.start();
        View b = m._banneradfixedsize.getObject();
        // The banner is laid out after start, so its width is polled until it has been measured.
        Host.waitUntil(() -> b.getWidth() > 0);
        assertEquals(m._b4asmoothbar1.getObject().getHeight(), b.getTop());
        assertEquals(Common.DipToCurrent(320), b.getWidth());
        assertEquals(Common.DipToCurrent(50), b.getHeight());
        // Centred horizontally: with a 480 px parent and a 320 px banner, left is (480 - 320) / 2
        // = 80; the 0.5 tolerance covers rounding when the difference is odd.
        assertEquals((((View) b.getParent()).getWidth() - b.getWidth()) / 2.0, b.getLeft(), 0.5);
        // Writing "noads" and resuming must remove the banner (GONE, not just INVISIBLE) and show
        // the thank-you toast.
        File.WriteString(File.getDirInternal(), "ads.txt", "noads");
        resume(m);
        assertEquals(View.GONE, b.getVisibility());
        assertEquals("All ADS has been removed!!Thank you for your buying", ShadowToast.getTextOfLatestToast());
        clean();
        // With the file deleted, the next resume shows the banner again and sets the ad helper's
        // _shown.
        resume(m);
        assertEquals(View.VISIBLE, b.getVisibility());
        assertTrue(m._ads._shown);
        // finish() before the pause makes isFinishing true when onPause runs; the test then
        // expects _shown cleared while the open ad stays ready.
        m.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(m);
        assertFalse(m._ads._shown);
        assertTrue(m._ads._openad.getReady());
    }

    @Test
    public void backTwiceSoonExits() throws Exception {
        main m = Host.start();
        back(m);
        assertEquals("Tap Back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
        // Advancing the looper clock by 2100 ms passes the double-tap window, so the next Back
        // counts as a first tap again: a second toast and no finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        back(m);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(m.isFinishing());
        // This Back follows the previous one with no clock advance, inside the window, so the
        // activity finishes.
        back(m);
        assertTrue(m.isFinishing());
    }

    @Test
    public void settingsPageShareRateMoreAppsPolicy() throws Exception {
        main m = Host.start();
        assertNotNull(((BitmapDrawable) m._img_aboutapp.getObject().getDrawable()).getBitmap());
        assertEquals("PSD Viewer - Version: 1", m._lblinfoversion.getObject().getText().toString());
        click(m._btn_shareapp.getObject());
        // Sharing goes through a chooser, and the shared text sits in the wrapped intent's
        // EXTRA_TEXT, ending with the package id.
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        String t = ((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(t, t.startsWith("PSD Viewer ") && t.endsWith("?id=" + m.getPackageName()));
        click(m._btn_ratingapp.getObject());
        RatingDialog d = (RatingDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) d.findViewById(R.id.dialog_rating_rating_bar)).setRating(2);
        ((EditText) d.findViewById(R.id.dialog_rating_feedback)).setText("more zoom");
        // A 2-star rating with feedback takes the feedback path, which must log the typed text.
        click(d.findViewById(R.id.dialog_rating_button_feedback_submit));
        assertTrue(Host.logged("Nguoi dung gop y: more zoom"));
        click(m._btn_viewmoreapps.getObject());
        // More apps and the policy both ask first in an alert, and only its positive button starts
        // the activity checked next.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE));
        assertEquals("market://search?q=pub:sample-publisher", shadowOf(m).getNextStartedActivity().getDataString());
        click(m._btn_viewpolicy.getObject());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE));
        i = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://app-privacy.example/Privacy-Policy.html", i.getAction() + " " + i.getDataString());
    }

    @Test
    public void uncalledSubsRun() throws Exception {
        main m = Host.start();
        xinRate(BUTTON_POSITIVE);
        // The positive choice, Buy PRO, must end in the billing error toast under Robolectric.
        assertEquals("Error starting billing process", ShadowToast.getTextOfLatestToast());
        xinRate(BUTTON_NEUTRAL);
        assertEquals("market://details?id=" + m.getPackageName(), shadowOf(m).getNextStartedActivity().getDataString());
        // With _fullads set, the Cancel choice shows a non-alert dialog whose only text is "Ad".
        main._fullads = true;
        xinRate(BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Host.texts joins the texts with "|", as "Home|Settings|" above shows, so stripping the
        // separators leaves the dialog's text.
        assertEquals("Ad", Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).replace("|", ""));
        main._emotiondialog();
        assertEquals("Title", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        main._errornotopenfile();
        assertEquals("Not select file", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The expected values fit steps of 1000 with two decimals: 999 has no unit, 1536000 /
        // 1000^2 = 1.536 gives "1.54 MB", and -2500 / 1000 = -2.5 keeps its sign as "-2.50 KB".
        assertEquals("999.00", main._numberdisplayfix(999));
        assertEquals("1.54 MB", main._numberdisplayfix(1536000));
        assertEquals("-2.50 KB", main._numberdisplayfix(-2500));
        View bar = m._b4asmoothbar1.getObject();
        // Each _tongmau sub must give the bar a different solid background colour.
        main._tongmau1();
        assertEquals(Color.rgb(17, 10, 136), bg(bar));
        main._tongmau2();
        assertEquals(Color.rgb(239, 68, 46), bg(bar));
        main._tongmau3();
        assertEquals(Color.rgb(214, 115, 136), bg(bar));
    }

    /**
     * Opens the _xin_rate alert and checks the labels in positive, neutral, negative order, then
     * taps the chosen button.
     */
    private static void xinRate(int button) throws Exception {
        main._xin_rate();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Buy PRO|5 Stars|Cancel", d.getButton(BUTTON_POSITIVE).getText() + "|" + d.getButton(BUTTON_NEUTRAL).getText() + "|" + d.getButton(BUTTON_NEGATIVE).getText());
        click(d.getButton(button));
    }

    private static void resume(main m) {
        // Calls onResume on the already running activity, then idles so any work it posted to the
        // main looper has run.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(m);
        Host.idle();
    }

    private static void back(main m) {
        // Only a key-down event is sent, straight to onKeyDown, where the activity handles Back.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.idle();
    }

    private static void click(View v) {
        // performClick runs the listener at once, and idling then runs anything it posted, such as
        // showing a dialog.
        v.performClick();
        Host.idle();
    }

    private static int bg(View v) {
        // Throws ClassCastException if the background is not a ColorDrawable, and
        // NullPointerException if the view has none.
        return ((ColorDrawable) v.getBackground()).getColor();
    }
}
