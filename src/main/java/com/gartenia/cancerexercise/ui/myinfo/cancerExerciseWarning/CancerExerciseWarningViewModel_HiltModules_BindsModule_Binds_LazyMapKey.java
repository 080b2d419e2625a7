/*
 * Holds the view model's fully qualified class name as a string, matching the key
 * BindsModule.binds uses in its lazily keyed map.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerExerciseWarning;

public final class CancerExerciseWarningViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =    "com.gartenia.cancerexercise.ui.myinfo.cancerExerciseWarning.CancerExerciseWarningViewModel"
;

  @SuppressWarnings({"unused", "UnusedVariable"})
  static CancerExerciseWarningViewModel keepFieldType;
}
