// Stand-in for B4A's AdMob library: placeholder banner and interstitial that load at once; no ad service.
package anywheresoftware.b4a.admobwrapper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    public static final Object SIZE_BANNER = new int[] {320, 50};
    private String event;

    static TextView placeholder(Context c, int background) {
        TextView t = new TextView(c);
        t.setText("Ad");
        t.setGravity(Gravity.CENTER);
        t.setTextColor(Color.DKGRAY);
        t.setBackgroundColor(background);
        return t;
    }

    public void Initialize2(BA ba, String eventName, String unitId, Object size) {
        this.ba = ba;
        event = eventName.toLowerCase(BA.cul);
        setObject(placeholder(ba.context, 0xFFFFF59D));
    }

    /**
     * LoadAd raises _receivead at once and sends no ad request, unlike the AdMob library, where
     * the event follows a network load that can instead end in a failed-to-receive event.
     */
    public void LoadAd() { ba.raiseEventFromUI(this, event + "_receivead"); }

    public static class InterstitialAdWrapper {
        private String event;
        private boolean ready;

        public void Initialize(BA ba, String eventName, String unitId) { event = eventName.toLowerCase(BA.cul); }

        public void LoadAd(BA ba) {
            ready = true;
            ba.raiseEventFromUI(this, event + "_receivead");
        }

        public boolean getReady() { return ready; }

        public void Show(BA ba) {
            ready = false;
            Dialog d = new Dialog(ba.getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            TextView t = placeholder(ba.getActivity(), Color.LTGRAY);
            t.setOnClickListener(v -> d.dismiss());
            d.setContentView(t);
            d.setOnDismissListener(x -> ba.raiseEvent(this, event + "_adclosed"));
            d.show();
        }
    }

    public static class MobileAdsWrapper {
        public Object Initialize(BA ba) {
            Object sender = new Object();
            // Ready is raised at once, without contacting the ad service.
            ba.raiseEventFromUI(sender, "mobileads_ready");
            return sender;
        }
    }
}
