package app.tabs;

import com.google.android.material.tabs.TabLayout;

public class TabSelectedListener implements TabLayout.c_2 {

    /**
     * The tab layout passed in is not kept by this listener.
     */
    public TabSelectedListener(TabLayout tabLayout) {
    }

    @Override
    public void a(TabLayout.f tab) {
        throw null;
    }

    @Override
    public void b(TabLayout.f tab) {
        throw null;
    }

    @Override
    public void c(TabLayout.f tab) {
        throw null;
    }
}
