/*
 * Gives the KeyModule map key as a class-name string. keepFieldType keeps the OstomyViewModel type
 * referenced.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

public final class OstomyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.resources.specialconsiderations.OstomyViewModel";

  static OstomyViewModel keepFieldType;
}
