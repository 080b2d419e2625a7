/*
 * Holds the qualified class name for KeyModule's map key as a string; the unused static field
 * still refers to WaistMeasurementViewModel's type.
 */
package com.gartenia.cancerexercise.ui.vitals.waistMeasurement;

public final class WaistMeasurementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.vitals.waistMeasurement.WaistMeasurementViewModel";

  @SuppressWarnings("unused")
  static WaistMeasurementViewModel keepFieldType;
}
