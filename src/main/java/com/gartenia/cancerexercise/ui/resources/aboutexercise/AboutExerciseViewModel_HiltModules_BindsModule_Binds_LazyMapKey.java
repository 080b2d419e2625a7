/*
 * Holds AboutExerciseViewModel's fully qualified name as a string, matching the class key of the
 * BindsModule map entry in this package.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise;

public final class AboutExerciseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AboutExerciseViewModel keepFieldType;

  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.resources.aboutexercise.AboutExerciseViewModel";
}
