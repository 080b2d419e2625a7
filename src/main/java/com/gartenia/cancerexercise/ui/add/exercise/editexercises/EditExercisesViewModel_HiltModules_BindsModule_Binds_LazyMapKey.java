package com.gartenia.cancerexercise.ui.add.exercise.editexercises;

/**
 * Holds the lazy class key name of {@link EditExercisesViewModel}.
 */
public final class EditExercisesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, or the lazy key will not match the class.
   */
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.add.exercise.editexercises.EditExercisesViewModel";

  /**
   * This field is never read. It keeps a typed reference to the view model next to its key name.
   */
  static EditExercisesViewModel keepFieldType;
}
