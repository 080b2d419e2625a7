/*
 * Gives the BindsModule map key as a class-name string. keepFieldType keeps the
 * LymphedemaViewModel type referenced.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

public final class LymphedemaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.resources.specialconsiderations.LymphedemaViewModel";

  static LymphedemaViewModel keepFieldType;
}
