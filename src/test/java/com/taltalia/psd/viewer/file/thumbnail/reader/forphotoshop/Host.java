package com.taltalia.psd.viewer.file.thumbnail.reader.forphotoshop;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The host's part of a start, as Android does it: a fresh process, the service that main asks for, then main. */
class Host {
    /** The config download goes to this machine; nothing listens on port 9 unless a test serves it. */
    static main start(String configUrl) throws Exception {
        // Static state survives between tests, so every start clears it to look like a fresh
        // process.
        for (Class<?> c : new Class<?>[] {main.class, starter.class, act_fileviewer.class, httputils2service.class})
            set(c, "processBA", null);
        for (Class<?> c : new Class<?>[] {main.class, starter.class, act_fileviewer.class})
            set(c, "mostCurrent", null);
        set(main.class, "processGlobalsRun", false);
        set(Class.forName("anywheresoftware.b4a.objects.ServiceHelper$StarterHelper"), "starterRunning", false);
        // Makes Activity_Create see its first time again.
        main.isFirst = true;
        // setup() runs create, start and resume.
        main m = Robolectric.buildActivity(main.class).setup().get();
        // The layout is ready, so main's Activity_Create runs inside the service's creation: point the config first.
        main.initializeProcessGlobals();
        // Stored in the encoded form that _decrypthongidads reverses.
        main._taltalia_config_url = starter._encrypthongidads(configUrl);
        // Starts the service that main's creation requested, with flags 0 and start id 1.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(starter.class, service).create().startCommand(0, 1);
        waitUntil(() -> main.afterFirstLayout);
        idle();
        return m;
    }

    static main start() throws Exception {
        return start("http://127.0.0.1:9/");
    }

    static void set(Class<?> c, String field, Object value) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, and lets background threads work, until the condition holds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 20 s of real time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            // Moves the looper's clock on 10 ms, then sleeps 5 ms of real time so that HTTP and
            // other threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    static boolean logged(String msg) {
        // B4A logs under the tag "B4A".
        return ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals(msg));
    }

    /** The texts of the view's TextViews, in order, each followed by "|". */
    static String texts(View v) {
        // Depth first: a group holding "A" and "B" gives "A|B|".
        if (v instanceof TextView)
            return ((TextView) v).getText() + "|";
        String s = "";
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                s += texts(((ViewGroup) v).getChildAt(i));
        return s;
    }
}
