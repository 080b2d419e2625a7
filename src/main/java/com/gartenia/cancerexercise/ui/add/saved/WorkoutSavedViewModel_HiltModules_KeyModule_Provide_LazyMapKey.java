package com.gartenia.cancerexercise.ui.add.saved;

/**
 * Holds the lazy class key name of {@link WorkoutSavedViewModel}.
 */
public final class WorkoutSavedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to the binds key holder's name.
   */
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.add.saved.WorkoutSavedViewModel";

  static WorkoutSavedViewModel keepFieldType;
}
