package app.transform;

import c.d.a.b.k.b_2;

/**
 * Declares no members of its own; all behavior comes from b_2.
 */
public class FabTransformBehavior extends b_2 {
}
