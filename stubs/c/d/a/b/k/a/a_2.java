package c.d.a.b.k.a;

/**
 * Stand-in for the material expandable transformation behaviour: the app keeps only its type.
 */
public class a_2 {
}
