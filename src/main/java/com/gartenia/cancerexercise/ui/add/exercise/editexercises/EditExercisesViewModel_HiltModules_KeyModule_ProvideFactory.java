/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean> and shares one stateless instance through
 * create().
 */
package com.gartenia.cancerexercise.ui.add.exercise.editexercises;

import dagger.internal.Factory;

public final class EditExercisesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditExercisesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditExercisesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when INSTANCE is first read, so the singleton is made
   * lazily, and the JVM's class initialization runs that step once even across threads.
   */
  private static final class InstanceHolder {
    static final EditExercisesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditExercisesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
