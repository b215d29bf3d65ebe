package b.u;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in for the app's messages to the user: a toast from any thread, a() short and b() long.
 */
public class P {
    public static void a(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void b(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    public static void show(Context context, String message, int duration) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, duration).show());
    }
}
