/*
 * Records DeveloperViewModel's fully qualified class name as the string key for the BindsModule
 * map entry.
 */
package com.gartenia.cancerexercise.ui.developer;

public final class DeveloperViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.developer.DeveloperViewModel";

  static DeveloperViewModel keepFieldType;
}
