// Stand-in for the B4A runtime: the keywords that modules call.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    /**
     * Density stays 1 here unless something assigns it, unlike B4A, where it is the device's
     * display density, so DipToCurrent(10) gives 10 in this stub.
     */
    public static float Density = 1;
    private static final Random random = new Random();

    /** A designer custom view: the layout loader makes it, then hands it the base view that it replaces. */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object activityClass, String eventName) throws Exception;

        void DesignerCreateView(PanelWrapper base, LabelWrapper lbl, Map props) throws Exception;
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void LogImpl(String id, String message, int color) {
        BA.Log(message);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int Asc(char c) {
        return c;
    }

    /** A random integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
        NumberFormat f = NumberFormat.getInstance(Locale.US);
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        f.setMinimumFractionDigits(minimumFractions);
        f.setGroupingUsed(groupingUsed);
        return f.format(number);
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format argument is ignored and value is only turned into text, unlike B4A's smart
        // strings, where the format shapes how a number is written.
        return String.valueOf(value);
    }

    public static List ArrayToList(Object[] items) {
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList(items)));
        return l;
    }

    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        ba.waitFor(event, rs, sender);
    }

    /** Nothing in this app waits for a resumable sub to complete, so its value has nowhere to go. */
    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
    }

    public static void StartActivity(BA ba, Object activity) {
        Intent i = activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity);
        Activity current = ba.getActivity();
        if (current != null)
            current.startActivity(i);
        else
            BA.applicationContext.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The sub runs on the target module's own process BA; a service that does not run yet is started. */
    public static Object CallSubNew(BA ba, Object module, String sub) {
        return callSub(module, sub);
    }

    public static void CallSubDelayed(BA ba, final Object module, final String sub) {
        BA.handler.post(new Runnable() {
            public void run() {
                callSub(module, sub);
            }
        });
    }

    public static void CallSubDelayed2(BA ba, final Object module, final String sub, final Object arg) {
        BA.handler.post(new Runnable() {
            public void run() {
                callSub(module, sub, arg);
            }
        });
    }

    private static Object callSub(Object module, String sub, Object... args) {
        Class<?> c = module instanceof Class ? (Class<?>) module : module.getClass();
        BA target;
        try {
            target = (BA) c.getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // A module that is not running drops the call. B4A's CallSubDelayed instead starts the
        // activity or service and then calls the sub. Here a service is started, but the sub is
        // still not called.
        if (target == null) {
            if (Service.class.isAssignableFrom(c))
                BA.applicationContext.startService(new Intent(BA.applicationContext, c));
            BA.Log("Module " + c.getSimpleName() + " is not running; " + sub + " was not called.");
            return null;
        }
        return target.raiseEvent2(null, true, sub, false, args);
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox.showModal(ba, message, title, "OK", "", "", null);
    }

    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        return Msgbox.showModal(ba, message, title, positive, cancel, negative, icon);
    }

    /** Shows the box and returns at once; the pressed button comes later as msgbox_result. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative, B4XViewWrapper.B4XBitmapWrapper icon, final BA ba, boolean cancelable) {
        final Object sender = new Object();
        android.app.AlertDialog d = Msgbox.create(ba, message, title, positive, cancel, negative, icon == null ? null : icon.getObjectOrNull(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ba.raiseEvent(sender, "msgbox_result", which);
            }
        });
        d.setCancelable(cancelable);
        d.show();
        return sender;
    }
}
