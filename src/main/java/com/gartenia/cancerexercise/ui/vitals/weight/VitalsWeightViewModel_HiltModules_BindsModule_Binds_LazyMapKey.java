/*
 * Holds the qualified class name that names BindsModule's map key; the unused static field still
 * refers to VitalsWeightViewModel's type.
 */
package com.gartenia.cancerexercise.ui.vitals.weight;

public final class VitalsWeightViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.vitals.weight.VitalsWeightViewModel";

  @SuppressWarnings("unused")
  static VitalsWeightViewModel keepFieldType;
}
