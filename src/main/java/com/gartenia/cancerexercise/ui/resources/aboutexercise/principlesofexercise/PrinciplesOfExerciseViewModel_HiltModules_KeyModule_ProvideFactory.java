/*
 * Supplies the KeyModule map value as a Dagger Factory: get and provide both delegate to
 * KeyModule.provide, so the value is always true, boxed to Boolean in get. The create method hands
 * out one shared instance rather than a new factory.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise.principlesofexercise;

import dagger.internal.Factory;

public final class PrinciplesOfExerciseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PrinciplesOfExerciseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PrinciplesOfExerciseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built when this holder class is first initialized, which happens on the first
   * create call.
   */
  private static final class InstanceHolder {
    static final PrinciplesOfExerciseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrinciplesOfExerciseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
