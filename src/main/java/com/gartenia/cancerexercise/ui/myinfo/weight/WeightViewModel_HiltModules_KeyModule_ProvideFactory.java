/*
 * Exposes KeyModule's marker as a Dagger factory: create returns one shared instance, and get
 * calls provide, which asks KeyModule and boxes the value.
 */
package com.gartenia.cancerexercise.ui.myinfo.weight;

import dagger.internal.Factory;

public final class WeightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WeightViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WeightViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create call, so the instance is made once.
   */
  private static final class InstanceHolder {
    static final WeightViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeightViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
