/*
 * Records ExerciseViewModel's fully qualified class name as the string key for the KeyModule map
 * entry.
 */
package com.gartenia.cancerexercise.ui.exercise;

public final class ExerciseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.exercise.ExerciseViewModel";

  static ExerciseViewModel keepFieldType;
}
