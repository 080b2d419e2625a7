/*
 * Stores the binds map key as the class's full name, and keepFieldType's declared type keeps that
 * class retained by shrinking tools.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseDaysStrength;

public final class ExerciseDaysStrengthViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ExerciseDaysStrengthViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.gartenia.cancerexercise.ui.myinfo.exerciseDaysStrength.ExerciseDaysStrengthViewModel";
}
