package com.gartenia.cancerexercise.ui.add.exercise.resistance;

/**
 * Holds the lazy class key name of {@link AddExerciseResistanceViewModel}.
 */
public final class AddExerciseResistanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, or the lazy key misses the class.
   */
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.add.exercise.resistance.AddExerciseResistanceViewModel";

  /**
   * This field is never read. It keeps a typed reference to the view model next to its key name.
   */
  static AddExerciseResistanceViewModel keepFieldType;
}
