package b.r;

import b.t.a.a.g;
import b.t.a.f;

/**
 * Stand-in for the entity delete or update adapter: a(Object) runs the statement for one entity
 * and returns the count of rows it changed.
 */
public abstract class b_2 extends c_2 {
    public b_2(s database) {
        super(database);
    }

    public int a(Object entity) {
        final f stmt = a();
        try {
            a(stmt, entity);
            return ((g) stmt).b.executeUpdateDelete();
        } finally {
            a(stmt);
        }
    }
}
