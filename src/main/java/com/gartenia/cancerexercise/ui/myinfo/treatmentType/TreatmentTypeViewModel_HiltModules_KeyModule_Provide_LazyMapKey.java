/*
 * Pairs the KeyModule entry's string key, the view model's full class name, with its type.
 */
package com.gartenia.cancerexercise.ui.myinfo.treatmentType;

public final class TreatmentTypeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TreatmentTypeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.myinfo.treatmentType.TreatmentTypeViewModel";
}
