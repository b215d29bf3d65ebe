package b.t.a;

/**
 * Stand-in for the support library's SQLite statement: binds values by their 1-based index.
 */
public interface f {
    void a(int index);

    void a(int index, String value);

    void a(int index, long value);
}
