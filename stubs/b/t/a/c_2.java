package b.t.a;

import android.content.Context;

/**
 * Stand-in for the support library's SQLite open helper: opens the database named in its
 * configuration and hands it to the configuration's callback.
 */
public interface c_2 {
    /** The writable database, created or opened through the callback on first use. */
    b.t.a.a.b_2 a();

    /** The open callback; field a is the schema version. */
    abstract class a_2 {
        public final int a;

        public a_2(int version) {
            this.a = version;
        }

        /** The database file was created. */
        public abstract void a(b.t.a.b_2 db);

        /** The database file has another version. */
        public abstract void a(b.t.a.b_2 db, int oldVersion, int newVersion);

        /** The database was opened. */
        public abstract void b(b.t.a.b_2 db);
    }

    /** What to open: the context, the file name and the callback. */
    class b_2 {
        public final Context context;
        public final String name;
        public final a_2 callback;

        public b_2(Context context, String name, a_2 callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }
}
