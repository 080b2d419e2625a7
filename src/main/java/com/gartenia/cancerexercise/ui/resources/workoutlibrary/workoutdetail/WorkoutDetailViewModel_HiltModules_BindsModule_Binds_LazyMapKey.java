/*
 * Records the lazy map key for BindsModule.binds as WorkoutDetailViewModel's fully qualified name,
 * with a static field of that type.
 */
package com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutdetail;

public final class WorkoutDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WorkoutDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutdetail.WorkoutDetailViewModel";
}
