package app.tabs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.tabs.TabLayout;

public class TabResetListener extends AnimatorListenerAdapter {
    public final TabLayout.e tab;
    public final int mode;

    public TabResetListener(TabLayout.e tab, int mode) {
        this.tab = tab;
        this.mode = mode;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs only when the animation ends, so the tab keeps its animated values until then.
        this.tab.d = this.mode;
        this.tab.e = 0;
    }
}
