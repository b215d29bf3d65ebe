package b.t.a;

import android.database.Cursor;

/**
 * Stand-in for the support library's SQLite database, as the open callbacks are handed it.
 */
public interface b_2 {
    /** Runs a query without arguments. */
    Cursor b(String sql);
}
