package com.gartenia.cancerexercise.ui.pastworkouts.resistance;

/**
 * Holds the class name used as the lazy map key, so the key class need not be loaded to use it.
 */
public final class PastExerciseResistanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PastExerciseResistanceViewModel keepFieldType;

  /**
   * Must stay equal to the view model's fully qualified class name after any rename or move.
   */
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.pastworkouts.resistance.PastExerciseResistanceViewModel";
}
