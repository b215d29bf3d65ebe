package androidx.lifecycle;

/**
 * Stand-in: the view model base under its kept name, the same as b.m.y.
 */
public abstract class ViewModel extends b.m.y {
}
