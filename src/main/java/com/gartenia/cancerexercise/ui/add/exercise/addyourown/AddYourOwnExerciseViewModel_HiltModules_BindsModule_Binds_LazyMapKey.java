/*
 * Records AddYourOwnExerciseViewModel's fully qualified name as the string form of the BindsModule
 * map key. A static field's declared type references the class.
 */
package com.gartenia.cancerexercise.ui.add.exercise.addyourown;

public final class AddYourOwnExerciseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddYourOwnExerciseViewModel keepFieldType;

  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.add.exercise.addyourown.AddYourOwnExerciseViewModel";
}
