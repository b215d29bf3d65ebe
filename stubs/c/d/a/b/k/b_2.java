package c.d.a.b.k;

import com.google.android.material.transformation.FabTransformationBehavior;

/**
 * Stand-in for the material sheet transformation behaviour: the app keeps only its type.
 */
public class b_2 extends FabTransformationBehavior {
}
