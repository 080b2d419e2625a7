/*
 * Records, as a string, the class name that serves as the BindsModule map key; it must equal
 * GenderChoiceViewModel's fully qualified name.
 */
package com.gartenia.cancerexercise.ui.myinfo.gender;

public final class GenderChoiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.myinfo.gender.GenderChoiceViewModel";

  static GenderChoiceViewModel keepFieldType;
}
