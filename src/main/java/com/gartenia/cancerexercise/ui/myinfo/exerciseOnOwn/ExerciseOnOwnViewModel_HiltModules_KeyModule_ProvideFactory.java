/*
 * Serves the KeyModule's constant marker to Dagger as a Factory of Boolean. All callers of create
 * share one instance, and get boxes the result of provide.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn;

import dagger.internal.Factory;

public final class ExerciseOnOwnViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExerciseOnOwnViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised lazily and only once, so the single INSTANCE is reused on
    // every call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExerciseOnOwnViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ExerciseOnOwnViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExerciseOnOwnViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
