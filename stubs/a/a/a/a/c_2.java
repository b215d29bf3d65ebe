package a.a.a.a;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

/**
 * Stand-in for the support helpers that the app calls statically: column index, application,
 * and navigation up to the parent activity.
 */
public final class c_2 {
    /** The column's index; throws when the cursor has no such column. */
    public static int a(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }

    public static Application a(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity is not yet attached to the Application instance.");
        }
        return application;
    }

    /** The intent of the manifest's parent activity, or null when it names none. */
    public static Intent b(Activity activity) {
        return activity.getParentActivityIntent();
    }

    /** Goes up to the parent: brings it to the front over this task's activities, and ends this one. */
    public static void a(Activity activity, Intent upIntent) {
        upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(upIntent);
        activity.finish();
    }
}
