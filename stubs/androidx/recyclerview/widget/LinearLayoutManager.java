package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for the linear layout manager: the orientation the list lays its rows out in.
 */
public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
