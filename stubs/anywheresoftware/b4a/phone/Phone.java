// Stand-in for the B4A runtime: the phone library's system facts, intents and content chooser.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;

public class Phone {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static class PhoneIntents {
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }

    /** Asks the user for content; (event)_result(success, "ContentDir", uri) answers. */
    public static class ContentChooser {
        private String eventName;

        public void Initialize(String eventName) {
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public void Show(final BA ba, String mimeType, String title) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
            ba.startActivityForResult(new IOnActivityResult() {
                public void ResultArrived(int resultCode, Intent intent) {
                    boolean ok = resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null;
                    ba.raiseEvent(ContentChooser.this, eventName + "_result", ok, ok ? "ContentDir" : "", ok ? intent.getData().toString() : "");
                }
            }, Intent.createChooser(i, title));
        }
    }
}
