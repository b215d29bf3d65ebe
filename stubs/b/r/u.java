package b.r;

/**
 * Stand-in for the query holder: the SQL and its argument count, taken by a(sql, count) and let go
 * by b().
 */
public class u {
    public String sql;
    public int count;

    public static u a(String sql, int argCount) {
        u query = new u();
        query.sql = sql;
        query.count = argCount;
        return query;
    }

    public void b() {
        this.sql = null;
    }
}
