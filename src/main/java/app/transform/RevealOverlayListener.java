package app.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import c.d.a.b.k.e;

public class RevealOverlayListener extends AnimatorListenerAdapter {

    public final e revealable;
    public final Drawable overlayDrawable;

    public RevealOverlayListener(e revealable, Drawable overlayDrawable) {
        this.revealable = revealable;
        this.overlayDrawable = overlayDrawable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The overlay is set only while the animation runs. The end callback clears it with null.
        this.revealable.setCircularRevealOverlayDrawable(this.overlayDrawable);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.revealable.setCircularRevealOverlayDrawable(null);
    }
}
