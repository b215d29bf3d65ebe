package c.b.a.a;

/**
 * Stand-in for the attribution presenter's licences: j is the licence's name.
 */
public enum c_2 {
    APACHE("Apache Version 2.0"),
    BSD_2("BSD 2-Clause License"),
    BSD_3("BSD 3-Clause License"),
    MIT("MIT License");

    public final String j;

    c_2(String name) {
        this.j = name;
    }
}
