/*
 * Holds the qualified class name for KeyModule's map key as a string; the unused static field
 * still refers to BloodPressureViewModel's type.
 */
package com.gartenia.cancerexercise.ui.vitals.bloodPressure;

public final class BloodPressureViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.vitals.bloodPressure.BloodPressureViewModel";

  @SuppressWarnings("unused")
  static BloodPressureViewModel keepFieldType;
}
