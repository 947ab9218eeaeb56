// Stand-in for the B4A runtime: service helpers, and the start order that runs the starter service first.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    public static void init() {
    }

    public void StopAutomaticForeground() {
    }

    public static class StarterHelper {
        static boolean starterRunning;
        static final ArrayList<Runnable> waiting = new ArrayList<>();

        /** True when the starter service runs; else the runnable waits for it and the service is started. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable runnable, boolean unused) {
            if (starterRunning)
                return true;
            waiting.add(runnable);
            activity.startService(new Intent().setClassName(activity, activity.getPackageName() + ".starter"));
            return false;
        }

        public static void runWaitForLayouts() {
            starterRunning = true;
            ArrayList<Runnable> l = new ArrayList<>(waiting);
            waiting.clear();
            for (Runnable r : l)
                r.run();
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }

        public static void removeWaitForLayout() {
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper w = new IntentWrapper();
            w.setObject(intent != null && intent.hasExtra("b4a_internal_intent") ? (Intent) intent.getParcelableExtra("b4a_internal_intent") : intent);
            return w;
        }

        /**
         * The foreground flag is ignored and startService is always used, unlike B4A, which can
         * start the service in the foreground.
         */
        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> cls) {
            context.startService(intent);
        }
    }
}
