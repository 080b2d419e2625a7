package com.gartenia.cancerexercise.ui.resources.breathingexercises;

public final class LongerBreathingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced alongside its lazy class key name.
  static LongerBreathingViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, because the map is keyed by that
   * string.
   */
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.resources.breathingexercises.LongerBreathingViewModel";
}
