package com.google.android.material.tabs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.tabs.TabColorAnimatorListener;
import app.tabs.TabResetListener;
import app.tabs.TabScrollListener;
import app.tabs.TabSelectedListener;

import b.k.a.A;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the material TabLayout: a scrolling strip with one tab a page of the pager it is set
 * up with. Selecting a tab tells the listeners, blends the two tabs' colours and scrolls the strip
 * to the tab.
 */
public class TabLayout extends HorizontalScrollView {
    public static final int SELECTED_COLOR = 0xFF3F51B5;
    public static final int SELECTED_TEXT_COLOR = 0xFFFFFFFF;
    public static final int UNSELECTED_COLOR = 0xFFE0E0E0;
    public static final int UNSELECTED_TEXT_COLOR = 0xFF212121;

    public final LinearLayout strip;
    public final List<f> tabs = new ArrayList<>();
    public final List<c_2> listeners = new ArrayList<>();
    public ViewPager viewPager;
    public f selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        this.strip = new LinearLayout(context);
        addView(this.strip);
    }

    /** One tab a page, titled by the pager's adapter; selecting a tab shows its page. */
    public void setupWithViewPager(ViewPager pager) {
        this.viewPager = pager;
        this.listeners.add(new TabSelectedListener(this));
        this.strip.removeAllViews();
        this.tabs.clear();
        A adapter = pager.getAdapter();
        for (int position = 0; position < adapter.a(); position++) {
            final f tab = new f(position, adapter.a(position), new e(getContext()));
            boolean isSelected = position == pager.getCurrentItem();
            tab.view.text = tab.text;
            tab.view.d = isSelected ? 1 : 0;
            tab.view.g = isSelected ? SELECTED_COLOR : UNSELECTED_COLOR;
            tab.view.h_3 = isSelected ? SELECTED_TEXT_COLOR : UNSELECTED_TEXT_COLOR;
            tab.view.setOnClickListener(v -> a(tab));
            if (isSelected) {
                this.selected = tab;
            }
            this.tabs.add(tab);
            this.strip.addView(tab.view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** Selects the tab. */
    public void a(f tab) {
        if (tab == this.selected) {
            for (c_2 listener : this.listeners) {
                listener.c(tab);
            }
            return;
        }
        f previous = this.selected;
        this.selected = tab;
        if (previous != null) {
            for (c_2 listener : this.listeners) {
                listener.b(previous);
            }
            blend(previous.view, 0);
        }
        for (c_2 listener : this.listeners) {
            listener.a(tab);
        }
        blend(tab.view, 1);
        int target = Math.max(0, tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2);
        ValueAnimator scroll = ValueAnimator.ofInt(getScrollX(), target);
        scroll.addUpdateListener(new TabScrollListener(this));
        scroll.start();
    }

    /** Blends the tab's colours to those of the state, which it takes when the blend ends. */
    public void blend(e view, int state) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new TabColorAnimatorListener(view, view.g, state == 1 ? SELECTED_COLOR : UNSELECTED_COLOR,
                view.h_3, state == 1 ? SELECTED_TEXT_COLOR : UNSELECTED_TEXT_COLOR));
        animator.addListener(new TabResetListener(view, state));
        view.e = 1;
        animator.start();
    }

    /** A tab's view: background colour g, text colour h_3, state d (1: selected), e 1 while blending. */
    public static class e extends View {
        public int g;
        public int h_3;
        public int d;
        public int e;
        public CharSequence text;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public e(Context context) {
            super(context);
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                    (int) (48 * getResources().getDisplayMetrics().density));
        }

        @Override
        public void onDraw(Canvas canvas) {
            canvas.drawColor(this.g);
            this.paint.setColor(this.h_3);
            float baseline = (getHeight() - this.paint.ascent() - this.paint.descent()) / 2;
            canvas.drawText(String.valueOf(this.text), getWidth() / 2f, baseline, this.paint);
        }
    }

    /** A tab: its position, title and view. */
    public static class f {
        public final int position;
        public final CharSequence text;
        public final e view;

        public f(int position, CharSequence text, e view) {
            this.position = position;
            this.text = text;
            this.view = view;
        }
    }

    /** Told of selection: a selected, b unselected, c selected again. */
    public interface c_2 {
        void a(f tab);

        void b(f tab);

        void c(f tab);
    }
}
