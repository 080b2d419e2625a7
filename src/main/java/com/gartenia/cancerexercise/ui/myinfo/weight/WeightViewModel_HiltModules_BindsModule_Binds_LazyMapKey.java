/*
 * Pairs the BindsModule entry's string key, the full class name, with its type.
 */
package com.gartenia.cancerexercise.ui.myinfo.weight;

public final class WeightViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WeightViewModel keepFieldType;

  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.myinfo.weight.WeightViewModel";
}
