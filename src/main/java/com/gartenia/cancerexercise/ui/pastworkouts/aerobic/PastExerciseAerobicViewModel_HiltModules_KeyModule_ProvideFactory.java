/*
 * Wraps the KeyModule flag as a Dagger Factory of Boolean; get boxes the static provide result,
 * which is always true.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.aerobic;

import dagger.internal.Factory;

public final class PastExerciseAerobicViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PastExerciseAerobicViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder initializes on first use and class initialization runs once, so every call
    // returns the same stateless instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PastExerciseAerobicViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PastExerciseAerobicViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PastExerciseAerobicViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
