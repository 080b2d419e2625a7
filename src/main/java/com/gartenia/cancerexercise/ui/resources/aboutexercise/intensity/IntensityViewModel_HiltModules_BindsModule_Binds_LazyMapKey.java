/*
 * Holds the fully qualified class name matching the BindsModule lazy key; keepFieldType is never
 * assigned and only names IntensityViewModel.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise.intensity;

public final class IntensityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.resources.aboutexercise.intensity.IntensityViewModel";

  static IntensityViewModel keepFieldType;
}
