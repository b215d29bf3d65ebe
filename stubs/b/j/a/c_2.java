package b.j.a;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/**
 * Stand-in for the support saved-state base over the framework's AbsSavedState: the super state is
 * written first and read back with the given class loader.
 */
public abstract class c_2 extends AbsSavedState {
    public c_2(Parcelable superState) {
        super(superState);
    }

    public c_2(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
