/*
 * Holds the fully qualified class name matching the BindsModule lazy key; keepFieldType is never
 * assigned here and only names the PrinciplesOfExerciseViewModel type.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise.principlesofexercise;

public final class PrinciplesOfExerciseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.resources.aboutexercise.principlesofexercise.PrinciplesOfExerciseViewModel";

  static PrinciplesOfExerciseViewModel keepFieldType;
}
