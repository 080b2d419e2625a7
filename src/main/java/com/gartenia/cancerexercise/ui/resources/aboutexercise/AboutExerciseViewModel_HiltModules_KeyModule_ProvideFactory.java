/*
 * Wraps KeyModule's constant true as a Dagger Factory of Boolean. create always returns one shared
 * instance from a nested holder class, which the JVM initializes only on first access. get boxes
 * the value that provide returns.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise;

import dagger.internal.Factory;

public final class AboutExerciseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AboutExerciseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AboutExerciseViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AboutExerciseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutExerciseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
