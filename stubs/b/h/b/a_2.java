package b.h.b;

import android.content.Context;

/**
 * Stand-in for the context compatibility helper: 0 when the permission is granted, -1 when not.
 */
public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
