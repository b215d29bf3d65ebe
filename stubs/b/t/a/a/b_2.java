package b.t.a.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for the support library's database over android.database.sqlite; field b is the
 * framework database.
 */
public class b_2 implements b.t.a.b_2 {
    public final SQLiteDatabase b;

    public b_2(SQLiteDatabase database) {
        this.b = database;
    }

    @Override
    public Cursor b(String sql) {
        return this.b.rawQuery(sql, null);
    }
}
