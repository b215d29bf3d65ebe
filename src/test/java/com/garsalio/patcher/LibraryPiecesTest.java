/*
 * Exercises small UI pieces on their own: tab selection and its colours, and a listener that
 * scrolls the tab strip by an animator's value. It also checks a saved state that carries a super
 * state and named bundles through a Parcel, a pre-draw listener that hands an expandable view to a
 * behavior, and listeners that set and clear a circular reveal overlay. The nested classes are
 * minimal implementations that record what the pieces do to them.
 */
package com.garsalio.patcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.state.ExtendableSavedState;
import app.tabs.TabScrollListener;
import app.transform.ExpandablePreDrawListener;
import app.transform.RevealInfoResetListener;
import app.transform.RevealOverlayListener;

import c.d.a.b.k.e;
import c.d.a.b.m.b_2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.transformation.ExpandableBehavior;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class LibraryPiecesTest extends AppTestBase {
    @Test
    public void tappingTheGlobalTabShowsItsPageAndSwapsTheTabColours() throws Exception {
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tabs);

        tabs.tabs.get(1).view.performClick();
        // idleFor runs the page-change work queued on the paused main looper for one second,
        // before the pages' visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(View.VISIBLE, page(activity, 1).getView().getVisibility());
        assertEquals(View.GONE, page(activity, 0).getView().getVisibility());
        TabLayout.e japan = tabs.tabs.get(0).view;
        TabLayout.e global = tabs.tabs.get(1).view;
        // After the tap, g and h_3 of the Global tab view hold the selected colours and those of
        // the Japan tab view hold the unselected ones. d is 1 for the tapped tab and 0 for the
        // other.
        assertEquals(TabLayout.SELECTED_COLOR, global.g);
        assertEquals(TabLayout.SELECTED_TEXT_COLOR, global.h_3);
        assertEquals(TabLayout.UNSELECTED_COLOR, japan.g);
        assertEquals(TabLayout.UNSELECTED_TEXT_COLOR, japan.h_3);
        assertEquals(1, global.d);
        assertEquals(0, japan.d);
        assertEquals(0, global.e);
    }

    @Test
    public void theScrollListenerScrollsTheTabStrip() {
        TabLayout tabs = new TabLayout(RuntimeEnvironment.getApplication(), null);
        // A child 2000 pixels wide inside a strip laid out 400 pixels wide leaves room to scroll,
        // so a scroll of 120 fits.
        tabs.strip.addView(new View(RuntimeEnvironment.getApplication()), new ViewGroup.LayoutParams(2000, 10));
        tabs.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 400, 48);
        ValueAnimator animator = ValueAnimator.ofInt(0, 120);
        // Setting the play time to the full duration makes the animated value 120, which the
        // listener passes on as the strip's scroll.
        animator.setCurrentPlayTime(animator.getDuration());

        new TabScrollListener(tabs).onAnimationUpdate(animator);

        assertEquals(120, tabs.getScrollX());
    }

    @Test
    public void aSavedStateKeepsItsSuperStateAndNamedBundlesThroughAParcel() {
        Bundle superState = new Bundle();
        superState.putString("view", "super");
        ExtendableSavedState state = new ExtendableSavedState(superState);
        Bundle first = new Bundle();
        first.putInt("n", 1);
        Bundle second = new Bundle();
        second.putInt("n", 2);
        // The two named bundles are put under different keys, and each must come back under its
        // own key after the round trip.
        state.states.put("zeta", first);
        state.states.put("alpha", second);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // The read position goes back to the start so that the creator reads what was just
        // written.
        parcel.setDataPosition(0);

        ExtendableSavedState read = ExtendableSavedState.CREATOR.createFromParcel(parcel);

        assertEquals("super", ((Bundle) read.getSuperState()).getString("view"));
        assertEquals(2, read.states.size());
        assertEquals(1, read.states.get("zeta").getInt("n"));
        assertEquals(2, read.states.get("alpha").getInt("n"));
    }

    /**
     * Records each call to a with its four arguments and returns true, so the test can see how the
     * pre-draw listener called it.
     */
    public static class RecordingBehavior extends ExpandableBehavior {
        public final List<Object[]> calls = new ArrayList<>();

        @Override
        public boolean a(View dependency, View child, boolean expanded, boolean animated) {
            this.calls.add(new Object[]{dependency, child, expanded, animated});
            return true;
        }
    }

    /**
     * An expandable view whose a() returns true, handed to the listeners as the dependency.
     */
    public static class ExpandableView extends View implements b_2 {
        public ExpandableView() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public boolean a() {
            return true;
        }
    }

    @Test
    public void thePreDrawListenerActsOnceAndOnlyInItsState() {
        RecordingBehavior behavior = new RecordingBehavior();
        // behavior.a is set to 1, the state the first listener is built with. The second listener
        // carries state 2, which does not match.
        behavior.a = 1;
        View child = new View(RuntimeEnvironment.getApplication());
        ExpandableView expandable = new ExpandableView();
        child.getViewTreeObserver().addOnPreDrawListener(new ExpandablePreDrawListener(behavior, child, 1, expandable));
        child.getViewTreeObserver().addOnPreDrawListener(new ExpandablePreDrawListener(behavior, child, 2, expandable));

        // There are two pre-draw passes but only one recorded call, so the matching listener acts
        // on the first pass and not again.
        child.getViewTreeObserver().dispatchOnPreDraw();
        child.getViewTreeObserver().dispatchOnPreDraw();

        assertEquals(1, behavior.calls.size());
        assertSame(expandable, behavior.calls.get(0)[0]);
        assertSame(child, behavior.calls.get(0)[1]);
        // The call passes expanded as true and animated as false.
        assertEquals(true, behavior.calls.get(0)[2]);
        assertEquals(false, behavior.calls.get(0)[3]);
    }

    /**
     * Holds the reveal info and the overlay drawable. getRevealInfo returns a new d with only
     * field c copied, so changes to that copy reach this view only through setRevealInfo.
     */
    public static class RevealView implements e {
        public d info = new d();
        public Drawable overlay;

        @Override
        public d getRevealInfo() {
            d copy = new d();
            copy.c = this.info.c;
            return copy;
        }

        @Override
        public void setRevealInfo(d info) {
            this.info = info;
        }

        @Override
        public void setCircularRevealOverlayDrawable(Drawable drawable) {
            this.overlay = drawable;
        }
    }

    @Test
    public void theRevealListenersSetAndClearTheOverlayAndResetTheRadius() {
        RevealView reveal = new RevealView();
        reveal.info.c = 12f;
        Drawable overlay = new ColorDrawable(0xFF000000);
        RevealOverlayListener overlayListener = new RevealOverlayListener(reveal, overlay);

        // The overlay is set when the animation starts and cleared to null when it ends.
        overlayListener.onAnimationStart(null);
        assertSame(overlay, reveal.overlay);
        overlayListener.onAnimationEnd(null);
        assertNull(reveal.overlay);

        new RevealInfoResetListener(reveal).onAnimationEnd(null);
        // Because getRevealInfo hands out a copy, the new c can only arrive through setRevealInfo.
        // The reset listener puts Float.MAX_VALUE there in place of 12.
        assertEquals(Float.MAX_VALUE, reveal.info.c, 0f);
    }
}
