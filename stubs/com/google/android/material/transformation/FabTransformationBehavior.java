package com.google.android.material.transformation;

/**
 * Stand-in for the material transformation from a floating button: the app keeps only its type.
 */
public class FabTransformationBehavior extends c.d.a.b.k.a.a_2 {
}
