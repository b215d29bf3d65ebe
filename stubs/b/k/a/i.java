package b.k.a;

import android.app.Activity;

import b.m.D;

/**
 * Stand-in for the fragment activity, handing on to the framework's Activity: g() is its fragment
 * manager, d() its view model store.
 */
public class i extends Activity {
    public final D store = new D();

    public n g() {
        return new n(getFragmentManager());
    }

    public D d() {
        return this.store;
    }
}
