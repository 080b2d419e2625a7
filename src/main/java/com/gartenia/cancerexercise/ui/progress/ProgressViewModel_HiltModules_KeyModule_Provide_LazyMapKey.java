/*
 * Holds ProgressViewModel's fully qualified name as a string, matching the class key used by
 * KeyModule's map entry.
 */
package com.gartenia.cancerexercise.ui.progress;

public final class ProgressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProgressViewModel keepFieldType;

  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.progress.ProgressViewModel";
}
