package b.m;

/**
 * Stand-in for the view model factory.
 */
public interface A {
    <T extends y> T a(Class<T> modelClass);
}
