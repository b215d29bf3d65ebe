/*
 * A lower stored version throws from SQLiteOpenHelper's default onDowngrade, where the library
 * hands downgrades to its callback.
 */
package b.t.a.a;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import b.t.a.c_2;

/**
 * Stand-in for the support library's helper factory: opens helpers over the framework's
 * SQLiteOpenHelper, which call the configuration's callback.
 */
public class e {
    public c_2 a(final c_2.b_2 config) {
        final SQLiteOpenHelper helper = new SQLiteOpenHelper(config.context, config.name, null, config.callback.a) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                config.callback.a(new b_2(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                config.callback.a(new b_2(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                config.callback.b(new b_2(db));
            }
        };
        return () -> new b_2(helper.getWritableDatabase());
    }
}
