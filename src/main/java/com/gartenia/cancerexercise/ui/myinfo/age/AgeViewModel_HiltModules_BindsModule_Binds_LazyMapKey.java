/*
 * Holds AgeViewModel's full class name as the string key for the BindsModule map entry.
 */
package com.gartenia.cancerexercise.ui.myinfo.age;

public final class AgeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AgeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.myinfo.age.AgeViewModel";
}
