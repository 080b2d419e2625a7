/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. create() returns one shared
 * instance, and get() boxes the static provide() result, which is always true.
 */
package com.gartenia.cancerexercise.ui.add.exercise.aerobic;

import dagger.internal.Factory;

public final class AddExerciseAerobicViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddExerciseAerobicViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddExerciseAerobicViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Class loading initializes this holder on first use of create(). That makes the single
     * factory lazy and thread-safe without locking.
     */
    static final AddExerciseAerobicViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddExerciseAerobicViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
