package b.r;

import b.t.a.a.g;
import b.t.a.f;

/**
 * Stand-in for the entity insertion adapter: a() compiles the statement of c(), a(f, Object) binds
 * an entity to it and a(f) lets it go.
 */
public abstract class c_2 {
    public final s database;

    public c_2(s database) {
        this.database = database;
    }

    public abstract String c();

    public abstract void a(f stmt, Object entity);

    public f a() {
        this.database.b();
        return new g(this.database.f().compileStatement(c()));
    }

    public void a(f stmt) {
        ((g) stmt).b.close();
    }
}
