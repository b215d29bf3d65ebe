package b.m;

import android.app.Application;

/**
 * Stand-in for the application's view model factory: makes models through their public no-argument
 * constructor.
 */
public class z implements A {
    public static A a(Application application) {
        return new z();
    }

    @Override
    public <T extends y> T a(Class<T> modelClass) {
        try {
            return modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
