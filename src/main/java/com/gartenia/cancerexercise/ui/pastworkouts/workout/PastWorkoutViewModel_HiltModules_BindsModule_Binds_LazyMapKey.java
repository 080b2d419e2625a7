package com.gartenia.cancerexercise.ui.pastworkouts.workout;

/**
 * Holds the class name used as the lazy map key, so the key class need not be loaded to use it.
 */
public final class PastWorkoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PastWorkoutViewModel keepFieldType;

  /**
   * Must stay equal to the view model's fully qualified class name after any rename or move.
   */
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.pastworkouts.workout.PastWorkoutViewModel";
}
