// Stand-in for ACProgressFlower: a loading dialog, a spinner and the given text on the fade colour.
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ACProgressFlower extends Dialog {
    ACProgressFlower(Builder b) {
        super(b.c);
        LinearLayout l = new LinearLayout(b.c);
        l.setPadding(40, 40, 40, 40);
        l.setGravity(Gravity.CENTER_VERTICAL);
        l.setBackgroundColor(b.fade);
        ProgressBar p = new ProgressBar(b.c);
        p.setIndeterminateTintList(ColorStateList.valueOf(b.color));
        l.addView(p);
        TextView t = new TextView(b.c);
        t.setText(b.text);
        t.setTextColor(b.color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, b.size);
        l.addView(t);
        setContentView(l);
    }

    public static class Builder {
        final Context c;
        int color, size, fade;
        String text;

        public Builder(Context c) { this.c = c; }
        /**
         * The direction is ignored here; in ACProgressFlower it sets which way the petals turn.
         */
        public Builder direction(int d) { return this; }
        public Builder themeColor(int v) { color = v; return this; }
        public Builder text(String v) { text = v; return this; }
        public Builder textSize(int v) { size = v; return this; }
        public Builder fadeColor(int v) { fade = v; return this; }
        public ACProgressFlower build() { return new ACProgressFlower(this); }
    }
}
