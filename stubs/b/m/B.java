package b.m;

/**
 * Stand-in for the keyed view model factory: the store's key comes with the class.
 */
public interface B extends A {
    <T extends y> T a(String key, Class<T> modelClass);
}
