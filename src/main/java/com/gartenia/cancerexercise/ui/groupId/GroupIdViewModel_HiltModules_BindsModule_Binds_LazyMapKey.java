/*
 * Holds GroupIdViewModel's full class name as the string key for the BindsModule map entry.
 */
package com.gartenia.cancerexercise.ui.groupId;

public final class GroupIdViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GroupIdViewModel keepFieldType;

  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.groupId.GroupIdViewModel";
}
