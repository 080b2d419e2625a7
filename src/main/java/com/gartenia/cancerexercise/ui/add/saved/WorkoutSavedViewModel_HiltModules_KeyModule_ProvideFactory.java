/*
 * Supplies the key-map flag for WorkoutSavedViewModel as a Dagger Factory that takes no inputs.
 */
package com.gartenia.cancerexercise.ui.add.saved;

import dagger.internal.Factory;

public final class WorkoutSavedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the same holder-initialized instance, which is enough because the factory
   * holds no state.
   */
  public static WorkoutSavedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkoutSavedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WorkoutSavedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkoutSavedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
