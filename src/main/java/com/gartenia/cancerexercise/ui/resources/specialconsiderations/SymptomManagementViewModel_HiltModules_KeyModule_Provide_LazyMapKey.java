package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

/**
 * Holds the class name used as the lazy class key for the view model binding.
 */
public final class SymptomManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SymptomManagementViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, the key used in the key map.
   */
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.resources.specialconsiderations.SymptomManagementViewModel";
}
