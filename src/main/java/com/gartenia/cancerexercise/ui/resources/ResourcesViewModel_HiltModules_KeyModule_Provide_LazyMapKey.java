/*
 * Holds ResourcesViewModel's fully qualified name as a string, matching the class key used by the
 * KeyModule map entry.
 */
package com.gartenia.cancerexercise.ui.resources;

public final class ResourcesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ResourcesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.resources.ResourcesViewModel";
}
