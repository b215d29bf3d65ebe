package c.d.a.b.a;

import android.animation.ArgbEvaluator;

/**
 * Stand-in for the material colour blend: the colour at the fraction between two colours.
 */
public class a_2 {
    public static int a(int startColor, int endColor, float fraction) {
        return (Integer) new ArgbEvaluator().evaluate(fraction, startColor, endColor);
    }
}
