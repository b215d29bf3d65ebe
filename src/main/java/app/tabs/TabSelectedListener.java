package app.tabs;

import com.google.android.material.tabs.TabLayout;

public class TabSelectedListener implements TabLayout.c_2 {

    public final TabLayout tabLayout;

    /**
     * Keeps the tab layout, whose pager shows the page of the selected tab.
     */
    public TabSelectedListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void a(TabLayout.f tab) {
        this.tabLayout.viewPager.setCurrentItem(tab.position);
    }

    @Override
    public void b(TabLayout.f tab) {
    }

    @Override
    public void c(TabLayout.f tab) {
    }
}
