package app.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import c.d.a.b.k.e;

public class RevealInfoResetListener extends AnimatorListenerAdapter {
    public final e revealable;

    public RevealInfoResetListener(e revealable) {
        this.revealable = revealable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Written back through setRevealInfo, so the change applies whether or not the getter
        // returns a copy.
        e.d info = this.revealable.getRevealInfo();
        info.c = Float.MAX_VALUE;
        this.revealable.setRevealInfo(info);
    }
}
