package com.gartenia.cancerexercise.ui.dashboard;

/**
 * Holds the ViewModel class name used as the lazy map key of the provides method in the ViewModel
 * module.
 */
public final class DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the ViewModel type referenced, since the key below names it only as a string.
   */
  static DashboardViewModel keepFieldType;

  /**
   * The fully qualified ViewModel class name.
   */
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.dashboard.DashboardViewModel";
}
