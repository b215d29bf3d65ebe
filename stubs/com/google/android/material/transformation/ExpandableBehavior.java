package com.google.android.material.transformation;

import android.view.View;

/**
 * Stand-in for the material expandable behaviour: a is its current state, a(dependency, child,
 * expanded, animated) changes it.
 */
public abstract class ExpandableBehavior {
    public int a;

    public abstract boolean a(View dependency, View child, boolean expanded, boolean animated);
}
