package app.state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an ExtendableSavedState from a parcel, with the class loader when one is given.
 */
public final class ExtendableSavedStateCreator implements Parcelable.ClassLoaderCreator<ExtendableSavedState> {
    @Override
    public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new ExtendableSavedState(source, loader);
    }

    @Override
    public ExtendableSavedState createFromParcel(Parcel source) {
        return new ExtendableSavedState(source, null);
    }

    @Override
    public ExtendableSavedState[] newArray(int size) {
        return new ExtendableSavedState[size];
    }
}
