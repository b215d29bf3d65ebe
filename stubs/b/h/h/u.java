package b.h.h;

import android.view.View;

/**
 * Stand-in for the view compatibility helper: D(view) redraws the view on the next frame.
 */
public class u {
    public static void D(View view) {
        view.postInvalidateOnAnimation();
    }
}
