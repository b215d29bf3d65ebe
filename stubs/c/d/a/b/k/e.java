package c.d.a.b.k;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the material circular reveal widget: its reveal info and overlay drawable.
 */
public interface e {
    d getRevealInfo();

    void setRevealInfo(d info);

    void setCircularRevealOverlayDrawable(Drawable drawable);

    /** Where the reveal is: centre a, b and radius c. */
    class d {
        public float a;
        public float b;
        public float c;
    }
}
