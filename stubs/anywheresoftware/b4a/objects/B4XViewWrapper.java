// Stand-in for the B4A runtime: cross-platform views, fonts and bitmaps.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    public static class XUI {
        /**
         * eventName is ignored, so this panel raises no events, unlike XUI, where the name selects
         * the panel's event subs.
         */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(new BALayout(ba.context));
            return w;
        }

        /** The FontAwesome font ships in assets. */
        public static B4XFont CreateFontAwesome(float size) {
            B4XFont f = new B4XFont();
            f.typeface = Typeface.createFromAsset(BA.applicationContext.getAssets(), "fontawesome-webfont.ttf");
            f.size = size;
            return f;
        }
    }

    public static class B4XFont {
        Typeface typeface;
        float size;

        public Typeface getToNativeFont() {
            return typeface;
        }

        public float getSize() {
            return size;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
