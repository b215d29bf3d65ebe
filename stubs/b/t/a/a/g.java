package b.t.a.a;

import android.database.sqlite.SQLiteStatement;

import b.t.a.f;

/**
 * Stand-in for the support library's statement over android.database.sqlite; field b is the
 * framework statement.
 */
public class g implements f {
    public final SQLiteStatement b;

    public g(SQLiteStatement statement) {
        this.b = statement;
    }

    @Override
    public void a(int index) {
        this.b.bindNull(index);
    }

    @Override
    public void a(int index, String value) {
        this.b.bindString(index, value);
    }

    @Override
    public void a(int index, long value) {
        this.b.bindLong(index, value);
    }
}
