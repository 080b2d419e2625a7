/*
 * Key-module copy of the map key string, naming the same class and retaining it through
 * keepFieldType.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn;

public final class ExerciseOnOwnViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ExerciseOnOwnViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn.ExerciseOnOwnViewModel";
}
