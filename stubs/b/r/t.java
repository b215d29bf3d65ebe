package b.r;

/**
 * Stand-in for the open helper callback: creates the schema through its delegate, recreates it on
 * another version (there are no migrations), and checks it on every open.
 */
public class t extends b.t.a.c_2.a_2 {
    public final a_2 delegate;

    public t(b.r.a_2 config, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.a);
        this.delegate = delegate;
    }

    @Override
    public void a(b.t.a.b_2 db) {
        this.delegate.a(db);
    }

    @Override
    public void a(b.t.a.b_2 db, int oldVersion, int newVersion) {
        this.delegate.d(db);
        this.delegate.b(db);
        this.delegate.a(db);
    }

    @Override
    public void b(b.t.a.b_2 db) {
        this.delegate.e(db);
        this.delegate.c(db);
    }

    /** The schema delegate; field a is its version. */
    public abstract static class a_2 {
        public final int a;

        public a_2(int version) {
            this.a = version;
        }

        /** Creates all tables. */
        public abstract void a(b.t.a.b_2 db);

        /** Drops all tables. */
        public abstract void b(b.t.a.b_2 db);

        /** The database was opened. */
        public abstract void c(b.t.a.b_2 db);

        /** Before a migration. */
        public abstract void d(b.t.a.b_2 db);

        /** Checks the schema; throws when it is not the expected one. */
        public abstract void e(b.t.a.b_2 db);
    }
}
