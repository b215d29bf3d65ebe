package b.h.a;

import android.app.Activity;

/**
 * Stand-in for the activity compatibility helper: asks the user for permissions.
 */
public class b_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
