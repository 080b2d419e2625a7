/*
 * Holds the qualified class name that names BindsModule's map key as a string; the unused static
 * field still refers to WaistMeasurementViewModel's type.
 */
package com.gartenia.cancerexercise.ui.vitals.waistMeasurement;

public final class WaistMeasurementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.vitals.waistMeasurement.WaistMeasurementViewModel";

  @SuppressWarnings("unused")
  static WaistMeasurementViewModel keepFieldType;
}
