/*
 * Wraps KeyModule's constant true as a Dagger Factory of Boolean. create always returns the same
 * shared instance from a nested holder that is initialized on first access. get boxes the result
 * of provide.
 */
package com.gartenia.cancerexercise.ui.rate;

import dagger.internal.Factory;

public final class RateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
