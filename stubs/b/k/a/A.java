package b.k.a;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.ViewGroup;

/**
 * Stand-in for the fragment pager adapter: a() is the page count, a(int) a page's title and c(int)
 * makes a page's fragment. b(container, position) adds the page to the container once.
 */
public abstract class A {
    public final n fm;

    public A(n fm) {
        this.fm = fm;
    }

    public abstract int a();

    public CharSequence a(int position) {
        return null;
    }

    public abstract h c(int position);

    public Fragment b(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = this.fm.manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = c(position);
            FragmentTransaction transaction = this.fm.manager.beginTransaction();
            transaction.add(container.getId(), fragment, tag);
            transaction.commit();
        }
        return fragment;
    }
}
