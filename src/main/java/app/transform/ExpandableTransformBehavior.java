package app.transform;

import c.d.a.b.k.a.a_2;

/**
 * Declares no members of its own; all behavior comes from a_2.
 */
public class ExpandableTransformBehavior extends a_2 {
}
