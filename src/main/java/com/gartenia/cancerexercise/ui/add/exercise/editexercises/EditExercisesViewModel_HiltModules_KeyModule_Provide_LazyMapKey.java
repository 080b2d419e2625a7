package com.gartenia.cancerexercise.ui.add.exercise.editexercises;

/**
 * Holds the lazy class key name of {@link EditExercisesViewModel}.
 */
public final class EditExercisesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to the name in the binds key holder, since both refer to the same class.
   */
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.add.exercise.editexercises.EditExercisesViewModel";

  static EditExercisesViewModel keepFieldType;
}
