package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

/**
 * Holds the class name used as the lazy class key for the view model binding.
 */
public final class SpecialConsiderationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SpecialConsiderationsViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, the key used in the binds map.
   */
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.resources.specialconsiderations.SpecialConsiderationsViewModel";
}
