/*
 * Holds RateViewModel's fully qualified name as a string, matching the class key used by
 * KeyModule's map entry.
 */
package com.gartenia.cancerexercise.ui.rate;

public final class RateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RateViewModel keepFieldType;

  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.rate.RateViewModel";
}
