package b.r.b;

import android.database.Cursor;

import b.r.s;
import b.r.u;

/**
 * Stand-in for the database query helper: a cursor over the query's rows as they are now.
 */
public final class a_2 {
    public static Cursor a(s db, u query, boolean maybeCopy) {
        return db.a(query);
    }
}
