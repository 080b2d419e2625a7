/*
 * Stores the fully qualified class name used as the string form of KeyModule.provide's lazy class
 * key.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerType;

public final class CancerTypeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =    "com.gartenia.cancerexercise.ui.myinfo.cancerType.CancerTypeViewModel"
;

  @SuppressWarnings({"unused", "UnusedVariable"})
  static CancerTypeViewModel keepFieldType;
}
