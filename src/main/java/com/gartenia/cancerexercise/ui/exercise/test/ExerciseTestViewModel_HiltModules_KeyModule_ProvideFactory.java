/*
 * Exposes KeyModule's constant true flag as a Boolean through Dagger's Factory interface, and
 * create() hands out one shared instance.
 */
package com.gartenia.cancerexercise.ui.exercise.test;

import dagger.internal.Factory;

public final class ExerciseTestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExerciseTestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExerciseTestViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays creating the single instance until create() first reads it, and JVM
   * class initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    static final ExerciseTestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExerciseTestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
