/*
 * Holds the qualified class name for KeyModule's map key; the unused static field still refers to
 * VitalsWeightViewModel's type.
 */
package com.gartenia.cancerexercise.ui.vitals.weight;

public final class VitalsWeightViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.vitals.weight.VitalsWeightViewModel";

  @SuppressWarnings("unused")
  static VitalsWeightViewModel keepFieldType;
}
