/*
 * Gives the BindsModule map key as a class-name string. keepFieldType keeps the
 * OlderAdultsViewModel type referenced.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

public final class OlderAdultsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.resources.specialconsiderations.OlderAdultsViewModel";

  static OlderAdultsViewModel keepFieldType;
}
