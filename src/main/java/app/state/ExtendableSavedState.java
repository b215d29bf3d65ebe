package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Saved state that keeps a map of named {@link Bundle}s next to the super state.
 */
public class ExtendableSavedState extends AbsSavedState {

    /**
     * Rebuilt from a parcel through this creator; the parcel constructor below reads the fields
     * back.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR
            = new ExtendableSavedStateCreator();

    public final ArrayMap<String, Bundle> states;

    /**
     * Reads in the order writeToParcel writes: super state, count, keys, then bundles. Keys and
     * bundles are paired by index.
     */
    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);

        final int N = source.readInt();
        final String[] keys = new String[N];
        source.readStringArray(keys);
        final Bundle[] values = new Bundle[N];
        source.readTypedArray(values, Bundle.CREATOR);

        this.states = new ArrayMap<>(N);
        for (int i = 0; i < N; i++) {
            this.states.put(keys[i], values[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The super state must come first, because the parcel constructor reads it before the
        // count.
        super.writeToParcel(dest, flags);

        final int N = this.states.size();
        // The constructor uses this value as the length of both arrays; zero writes two empty
        // arrays.
        dest.writeInt(N);
        final String[] keys = new String[N];
        final Bundle[] values = new Bundle[N];
        for (int i = 0; i < N; i++) {
            keys[i] = this.states.keyAt(i);
            values[i] = this.states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(values, 0);
    }

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new ArrayMap<>();
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + this.states + "}";
    }
}
