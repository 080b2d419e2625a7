/*
 * Gives the BindsModule map key as a class-name string. keepFieldType keeps the
 * PeripheralNeuropathyViewModel type itself referenced.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

public final class PeripheralNeuropathyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.resources.specialconsiderations.PeripheralNeuropathyViewModel";

  static PeripheralNeuropathyViewModel keepFieldType;
}
