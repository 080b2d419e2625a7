package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

/**
 * Holds the class name used as the lazy class key for the view model binding.
 */
public final class PeripheralNeuropathyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The field's type refers to the view model class, tying it to the key string below.
   */
  static PeripheralNeuropathyViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, since the map is keyed by this string.
   */
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.resources.specialconsiderations.PeripheralNeuropathyViewModel";
}
