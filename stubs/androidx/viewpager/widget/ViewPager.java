/*
 * Builds every page's fragment as soon as the adapter is set and hides all but the current child,
 * unlike the library, which creates only nearby pages.
 */
package androidx.viewpager.widget;

import android.app.Fragment;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import b.k.a.A;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ViewPager: holds a page for each position of its adapter and shows the current one;
 * only the current page's fragment has its menu shown.
 */
public class ViewPager extends FrameLayout {
    public A adapter;
    public final List<Fragment> pages = new ArrayList<>();
    public int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(A adapter) {
        this.adapter = adapter;
        this.pages.clear();
        for (int position = 0; position < adapter.a(); position++) {
            this.pages.add(adapter.b(this, position));
        }
        setCurrentItem(0);
    }

    public A getAdapter() {
        return this.adapter;
    }

    public int getCurrentItem() {
        return this.current;
    }

    public void setCurrentItem(int position) {
        this.current = position;
        for (int i = 0; i < this.pages.size(); i++) {
            this.pages.get(i).setMenuVisibility(i == position);
        }
        showCurrent();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showCurrent();
    }

    public void showCurrent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == this.pages.get(this.current).getView() ? VISIBLE : GONE);
        }
    }
}
