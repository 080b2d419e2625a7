/*
 * Records AddExerciseAerobicViewModel's fully qualified name as the string form of the KeyModule
 * map key. A typed static field references the class.
 */
package com.gartenia.cancerexercise.ui.add.exercise.aerobic;

public final class AddExerciseAerobicViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddExerciseAerobicViewModel keepFieldType;

  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.add.exercise.aerobic.AddExerciseAerobicViewModel";
}
