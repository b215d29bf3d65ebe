package b.b.f;

import android.content.Context;
import android.view.MenuInflater;

/**
 * Stand-in for the support menu inflater: the framework's.
 */
public class f extends MenuInflater {
    public f(Context context) {
        super(context);
    }
}
