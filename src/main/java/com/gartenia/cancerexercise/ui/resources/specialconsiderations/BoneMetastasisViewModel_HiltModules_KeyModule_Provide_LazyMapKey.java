/*
 * Gives the KeyModule map key as a class-name string. keepFieldType keeps the
 * BoneMetastasisViewModel type referenced.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

public final class BoneMetastasisViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.resources.specialconsiderations.BoneMetastasisViewModel";

  static BoneMetastasisViewModel keepFieldType;
}
