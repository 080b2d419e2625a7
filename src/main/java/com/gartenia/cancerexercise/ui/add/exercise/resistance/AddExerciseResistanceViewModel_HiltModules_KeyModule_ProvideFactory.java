/*
 * Exposes the constant true from KeyModule.provide() through a shared Factory<Boolean>, so the key
 * map entry can be supplied lazily.
 */
package com.gartenia.cancerexercise.ui.add.exercise.resistance;

import dagger.internal.Factory;

public final class AddExerciseResistanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into Boolean.TRUE on each call.
    return provide();
  }

  public static AddExerciseResistanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddExerciseResistanceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddExerciseResistanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddExerciseResistanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
