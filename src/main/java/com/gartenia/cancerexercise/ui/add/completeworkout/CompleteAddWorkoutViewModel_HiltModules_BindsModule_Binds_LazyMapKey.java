/*
 * Records CompleteAddWorkoutViewModel's fully qualified name as the string form of the BindsModule
 * map key. A static field's declared type references the class.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout;

public final class CompleteAddWorkoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CompleteAddWorkoutViewModel keepFieldType;

  public static String lazyClassKeyName = "com.gartenia.cancerexercise.ui.add.completeworkout.CompleteAddWorkoutViewModel";
}
