/*
 * Exposes the KeyModule flag as a Dagger Factory of Boolean; get boxes the static provide result,
 * which is always true.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.resistance;

import dagger.internal.Factory;

public final class PastExerciseResistanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PastExerciseResistanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized once, on first access, so each create call hands back the
    // same stateless instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PastExerciseResistanceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PastExerciseResistanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PastExerciseResistanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
