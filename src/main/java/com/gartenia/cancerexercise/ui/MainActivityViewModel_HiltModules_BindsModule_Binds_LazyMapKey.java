/*
 * Holds the view model's class key as a name string for the Binds entry.
 */
package com.gartenia.cancerexercise.ui;

public final class MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Equals the fully qualified name of MainActivityViewModel.
   */
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.MainActivityViewModel";

  static MainActivityViewModel keepFieldType;
}
