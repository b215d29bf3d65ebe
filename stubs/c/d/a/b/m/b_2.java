package c.d.a.b.m;

/**
 * Stand-in for the material expandable widget: a() says whether it is expanded.
 */
public interface b_2 {
    boolean a();
}
