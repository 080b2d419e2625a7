/*
 * Stores the fully qualified class name used as the string form of KeyModule.provide's lazy class
 * key.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerStage;

public final class CancerStageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =    "com.gartenia.cancerexercise.ui.myinfo.cancerStage.CancerStageViewModel"
;

  @SuppressWarnings({"unused", "UnusedVariable"})
  static CancerStageViewModel keepFieldType;
}
