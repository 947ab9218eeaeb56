// Stand-in for the B4A runtime: message boxes, modal ones included.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<AlertDialog> modal = new ArrayList<>();

    /** Closes the open modal boxes, whose calls then return CANCEL. */
    public static void dismiss(boolean addToWaitingList) {
        isDismissing = true;
        for (AlertDialog d : new ArrayList<>(modal))
            d.dismiss();
    }

    /** Buttons with an empty text are left out; the listener gets DialogResponse's value of the pressed one. */
    public static AlertDialog create(BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivity()).setMessage(message).setTitle(title);
        if (positive.length() > 0)
            b.setPositiveButton(positive, listener);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, listener);
        if (negative.length() > 0)
            b.setNegativeButton(negative, listener);
        if (icon != null)
            b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        return b.create();
    }

    /** Shows the box and runs the main looper's queue here until it closes. */
    public static int showModal(BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon) {
        final int[] result = {DialogResponse.CANCEL};
        final boolean[] closed = {false};
        final AlertDialog d = create(ba, message, title, positive, cancel, negative, icon, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                result[0] = which;
            }
        });
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                closed[0] = true;
                modal.remove(d);
            }
        });
        modal.add(d);
        d.show();
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
            next.setAccessible(true);
            recycle.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (!closed[0]) {
                Message m = (Message) next.invoke(queue);
                if (m == null)
                    break;
                m.getTarget().dispatchMessage(m);
                recycle.invoke(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result[0];
    }
}
