/*
 * A Dagger Factory for the boolean that WorkoutDetailViewModel_HiltModules.KeyModule.provide
 * returns: get boxes the static provide's result, and every create call returns the same instance.
 */
package com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutdetail;

import dagger.internal.Factory;

public final class WorkoutDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorkoutDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkoutDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM loads this holder lazily, so INSTANCE is built on the first create call.
   */
  private static final class InstanceHolder {
    static final WorkoutDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkoutDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
