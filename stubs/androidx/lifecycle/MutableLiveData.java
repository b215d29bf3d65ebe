package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for MutableLiveData: b(value) posts the value to the main thread from any thread.
 */
public class MutableLiveData<T> extends LiveData<T> {
    public void b(T value) {
        new Handler(Looper.getMainLooper()).post(() -> d(value));
    }
}
