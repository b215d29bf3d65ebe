package app.transform;

import android.view.View;
import android.view.ViewTreeObserver;

import c.d.a.b.m.b_2;

import com.google.android.material.transformation.ExpandableBehavior;

public class ExpandablePreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;
    public final View view;
    public final int expandedState;
    public final b_2 expandable;

    public ExpandablePreDrawListener(ExpandableBehavior behavior, View view, int expandedState, b_2 expandable) {
        this.behavior = behavior;
        this.view = view;
        this.expandedState = expandedState;
        this.expandable = expandable;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first, so this runs only once, on the next draw pass.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        // Acts only if the behavior is still in the state captured when this listener was created.
        if (this.behavior.a == this.expandedState) {
            this.behavior.a((View) this.expandable, this.view, this.expandable.a(), false);
        }
        // Returning false cancels the current draw pass.
        return false;
    }
}
