/*
 * Holds the view model's class key as a name string for the KeyModule entry.
 */
package com.gartenia.cancerexercise.ui;

public final class MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.MainActivityViewModel";

  /**
   * Never assigned here, but it keeps the view model's type referenced from this class.
   */
  static MainActivityViewModel keepFieldType;
}
