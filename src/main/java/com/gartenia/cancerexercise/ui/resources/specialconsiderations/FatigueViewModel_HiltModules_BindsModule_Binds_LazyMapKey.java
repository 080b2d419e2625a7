/*
 * Gives the BindsModule map key as a class-name string. keepFieldType keeps the FatigueViewModel
 * type referenced.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

public final class FatigueViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.resources.specialconsiderations.FatigueViewModel";

  static FatigueViewModel keepFieldType;
}
