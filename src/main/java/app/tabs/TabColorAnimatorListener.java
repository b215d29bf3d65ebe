package app.tabs;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;

import c.d.a.b.a.a_2;

public class TabColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabLayout.e tab;

    public final int startColor;
    public final int endColor;
    public final int startTextColor;
    public final int endTextColor;

    public TabColorAnimatorListener(TabLayout.e tab, int startColor, int endColor, int startTextColor, int endTextColor) {
        this.tab = tab;
        this.startColor = startColor;
        this.endColor = endColor;
        this.startTextColor = startTextColor;
        this.endTextColor = endTextColor;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Both color pairs use the same fraction, so background and text change in step.
        final float fraction = animator.getAnimatedFraction();
        final TabLayout.e tab = this.tab;
        final int newColor = a_2.a(this.startColor, this.endColor, fraction);
        final int newTextColor = a_2.a(this.startTextColor, this.endTextColor, fraction);
        // The tab is updated and redrawn only when either color actually changes, so frames
        // that give the same colors do no work.
        if (newColor != tab.g || newTextColor != tab.h_3) {
            tab.g = newColor;
            tab.h_3 = newTextColor;
            ViewCompat.postInvalidateOnAnimation(tab);
        }
    }
}
