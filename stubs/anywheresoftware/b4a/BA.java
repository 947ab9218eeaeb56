// Stand-in for the B4A runtime: a module's context, its sub table, events, waits and activity results.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static String packageName;
    public Context context;
    public Activity activity;
    public BALayout vg;
    public Service service;
    public HashMap<String, Method> htSubs;
    public final SharedProcessBA sharedProcessBA;
    private final BA processBA;

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName { String value(); }
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version { float value(); }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** State that a process BA shares with its activity BAs: pause flag, parked waits, pending results. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean paused;
        final ArrayList<Object[]> waits = new ArrayList<>();
        final HashMap<Integer, IOnActivityResult> results = new HashMap<>();
        int lastRequestCode = 100;
    }

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        if (context instanceof Activity)
            activity = (Activity) context;
        applicationContext = context.getApplicationContext();
        packageName = applicationContext.getPackageName();
        sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        htSubs = processBA == null ? new HashMap<String, Method>() : processBA.htSubs;
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getMethods())
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
                htSubs.put(m.getName().substring(1), m);
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** A parked wait for the event (from that sender, where one was given) is resumed in place of the sub. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        if (processBA != null)
            return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
        event = event.toLowerCase(cul);
        for (Object[] w : sharedProcessBA.waits) {
            if (w[0].equals(event) && (w[2] == null || w[2] == sender)) {
                sharedProcessBA.waits.remove(w);
                try {
                    ((ResumableSub) w[1]).resume(this, params);
                } catch (Exception e) {
                    throw rethrow(e);
                }
                return null;
            }
        }
        if (!allowDuringPause && sharedProcessBA.paused)
            return null;
        Method m = htSubs.get(event);
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        try {
            return m.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw rethrow(e);
        }
    }

    private static RuntimeException rethrow(Throwable e) {
        return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
            }
        });
    }

    public void waitFor(String event, ResumableSub rs, Object sender) {
        sharedProcessBA.waits.add(new Object[] {event.toLowerCase(cul), rs, sender});
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.paused = paused;
    }

    /** The activity this module shows now: its own, or that of the process's current activity BA. */
    public Activity getActivity() {
        if (activity != null)
            return activity;
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        int code = ++sharedProcessBA.lastRequestCode;
        sharedProcessBA.results.put(code, callback);
        getActivity().startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IOnActivityResult callback = sharedProcessBA.results.remove(requestCode);
        if (callback != null)
            callback.ResultArrived(resultCode, intent);
    }

    /**
     * This stub only logs the exception; the B4A runtime stores it so that LastException can
     * return it.
     */
    public void setLastException(Exception e) {
        Log("Error: " + e);
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    public static void LogInfo(String message) {
        Log(message);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o));
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o).trim());
    }

    public static String NumberToString(long n) {
        return Long.toString(n);
    }

    public static String NumberToString(double n) {
        return n == (long) n ? Long.toString((long) n) : Double.toString(n);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    public static String TypeToString(Object o, boolean unused) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append("=").append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append("]").toString();
    }
}
