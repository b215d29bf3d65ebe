package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for LiveData: holds the latest value and hands each value to its observers on the main
 * thread. An observer added after a value was set gets that value at once.
 */
public abstract class LiveData<T> {
    public final List<Observer<T>> observers = new CopyOnWriteArrayList<>();
    public T value;
    public boolean hasValue;

    /** Observes from now on (the owner's lifecycle is not followed); c() runs when the first observer comes. */
    public void a(Object owner, Observer<T> observer) {
        this.observers.add(observer);
        if (this.hasValue) {
            observer.a(this.value);
        }
        if (this.observers.size() == 1) {
            c();
        }
    }

    /** The first observer came. */
    public void c() {
    }

    /** Sets the value on the main thread and hands it on. */
    public void d(T value) {
        this.value = value;
        this.hasValue = true;
        for (Observer<T> observer : this.observers) {
            observer.a(value);
        }
    }

    public boolean e() {
        return !this.observers.isEmpty();
    }

    public interface Observer<T> {
        void a(T value);
    }
}
