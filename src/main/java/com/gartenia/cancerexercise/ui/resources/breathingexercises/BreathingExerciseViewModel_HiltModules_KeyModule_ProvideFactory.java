/*
 * Supplies KeyModule's boolean to Dagger. create() hands out one shared factory instance, and
 * get() boxes the value of KeyModule.provide().
 */
package com.gartenia.cancerexercise.ui.resources.breathingexercises;

import dagger.internal.Factory;

public final class BreathingExerciseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BreathingExerciseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BreathingExerciseViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers creating the shared instance until create() first reads it.
     */
    static final BreathingExerciseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BreathingExerciseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
