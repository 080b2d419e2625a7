/*
 * Holds the binds map key as the class's full name, while keepFieldType's declared type keeps the
 * class retained by shrinking tools.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseDaysCardio;

public final class ExerciseDaysCardioViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ExerciseDaysCardioViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.gartenia.cancerexercise.ui.myinfo.exerciseDaysCardio.ExerciseDaysCardioViewModel";
}
