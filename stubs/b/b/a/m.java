package b.b.a;

import android.app.ActionBar;

import androidx.appcompat.widget.Toolbar;

import b.k.a.i;

/**
 * Stand-in for the app's activity base: a(Toolbar) makes the toolbar its action bar, k() is the
 * action bar's handle.
 */
public class m extends i {
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a_3 k() {
        return new a_3(getActionBar());
    }

    /** The action bar's handle: d(boolean) shows home as up, c(boolean) enables home. */
    public static class a_3 {
        public final ActionBar bar;

        public a_3(ActionBar bar) {
            this.bar = bar;
        }

        public void d(boolean showHomeAsUp) {
            this.bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        public void c(boolean enabled) {
            this.bar.setHomeButtonEnabled(enabled);
        }
    }
}
