/*
 * Holds ExerciseTestViewModel's full class name as the string key for the KeyModule map entry.
 */
package com.gartenia.cancerexercise.ui.exercise.test;

public final class ExerciseTestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ExerciseTestViewModel keepFieldType;

  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestViewModel";
}
