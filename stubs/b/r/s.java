package b.r;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

/**
 * Stand-in for the database base class: opens through the helper that a(config) makes, runs
 * transactions, and tells its invalidation tracker of each committed write.
 */
public abstract class s {
    public b.t.a.c_2 helper;
    public h tracker;
    public volatile boolean written;

    public abstract b.t.a.c_2 a(a_2 config);

    public abstract h d();

    public void b(a_2 config) {
        this.helper = a(config);
        this.tracker = d();
    }

    public h g() {
        return this.tracker;
    }

    public SQLiteDatabase f() {
        return this.helper.a().b;
    }

    public Cursor a(u query) {
        return this.helper.a().b(query.sql);
    }

    /** Refuses the main thread, which the database would hold up. */
    public void b() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void c() {
        f().beginTransaction();
    }

    public void m() {
        f().setTransactionSuccessful();
        this.written = true;
    }

    public void e() {
        SQLiteDatabase db = f();
        db.endTransaction();
        if (!db.inTransaction() && this.written) {
            this.written = false;
            this.tracker.a();
        }
    }

    /** The journal mode; AUTOMATIC resolves by the device. */
    public enum b_2 {
        AUTOMATIC, TRUNCATE, WRITE_AHEAD_LOGGING;

        public b_2 a(Context context) {
            if (this != AUTOMATIC) {
                return this;
            }
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            return manager != null && manager.isLowRamDevice() ? TRUNCATE : WRITE_AHEAD_LOGGING;
        }
    }

    /** The migrations container; this database registers none. */
    public static class c_2 {
    }
}
