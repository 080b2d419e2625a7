package com.gartenia.cancerexercise.ui.add.saved;

/**
 * Holds the lazy class key name of {@link WorkoutSavedViewModel}.
 */
public final class WorkoutSavedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name for the lazy key to match.
   */
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.add.saved.WorkoutSavedViewModel";

  /**
   * This field is never read. It keeps a typed reference to the view model type.
   */
  static WorkoutSavedViewModel keepFieldType;
}
