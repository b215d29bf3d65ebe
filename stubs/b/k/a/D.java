package b.k.a;

import android.app.FragmentTransaction;

/**
 * Stand-in for the support fragment transaction over the framework's: a(id, fragment) replaces,
 * a() commits. i says whether it may join the back stack, h that it does, under the name j.
 */
public class D {
    public final FragmentTransaction transaction;
    public boolean i = true;
    public boolean h;
    public String j;

    public D(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public D a(int containerViewId, b.k.a.h fragment) {
        this.transaction.replace(containerViewId, fragment);
        return this;
    }

    public int a() {
        if (this.h) {
            this.transaction.addToBackStack(this.j);
        }
        return this.transaction.commit();
    }
}
