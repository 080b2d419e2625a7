package com.gartenia.cancerexercise.ui.add.exercise.resistance;

/**
 * Holds the lazy class key name of {@link AddExerciseResistanceViewModel}.
 */
public final class AddExerciseResistanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to the binds key holder's name, since both refer to one class.
   */
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.add.exercise.resistance.AddExerciseResistanceViewModel";

  static AddExerciseResistanceViewModel keepFieldType;
}
