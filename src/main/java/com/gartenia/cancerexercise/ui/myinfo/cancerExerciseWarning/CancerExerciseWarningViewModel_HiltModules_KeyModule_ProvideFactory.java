/*
 * Supplies the KeyModule flag to the graph. create always returns one shared instance kept in
 * InstanceHolder, and get boxes provide's result, which comes from KeyModule.provide and is always
 * true.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerExerciseWarning;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CancerExerciseWarningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CancerExerciseWarningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CancerExerciseWarningViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder only on the first create call, so the single instance is built
  // lazily without explicit locking.
  private static final class InstanceHolder {
    static final CancerExerciseWarningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancerExerciseWarningViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
