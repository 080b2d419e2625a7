/*
 * Exposes KeyModule's marker as a Dagger factory: create returns one shared instance, and get
 * calls provide, which asks KeyModule and boxes the value.
 */
package com.gartenia.cancerexercise.ui.pastworkouts;

import dagger.internal.Factory;

public final class PastWorkoutsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PastWorkoutsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PastWorkoutsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create call, so the instance is built once.
   */
  private static final class InstanceHolder {
    static final PastWorkoutsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PastWorkoutsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
