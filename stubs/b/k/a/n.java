package b.k.a;

import android.app.FragmentManager;

/**
 * Stand-in for the support fragment manager over the framework's: a() begins a transaction, b()
 * is the fragment factory (this manager itself), d() pops the back stack now.
 */
public class n {
    public final FragmentManager manager;

    public n(FragmentManager manager) {
        this.manager = manager;
    }

    public D a() {
        return new D(this.manager.beginTransaction());
    }

    public n b() {
        return this;
    }

    /** Makes the named fragment through its public no-argument constructor. */
    public h a(ClassLoader classLoader, String className) {
        try {
            return (h) classLoader.loadClass(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
    }

    public boolean d() {
        return this.manager.popBackStackImmediate();
    }
}
