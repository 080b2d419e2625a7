/*
 * Pairs the BindsModule entry's string key, the full class name, with its type.
 */
package com.gartenia.cancerexercise.ui.pastworkouts;

public final class PastWorkoutsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PastWorkoutsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.pastworkouts.PastWorkoutsViewModel";
}
