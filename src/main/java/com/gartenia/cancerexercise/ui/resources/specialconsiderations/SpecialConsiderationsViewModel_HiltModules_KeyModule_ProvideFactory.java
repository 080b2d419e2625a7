/*
 * Serves the constant true from KeyModule.provide as a Dagger factory, through one shared
 * instance.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

import dagger.internal.Factory;

public final class SpecialConsiderationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SpecialConsiderationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call, since the factory holds no state. The holder class
    // is initialized only on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SpecialConsiderationsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SpecialConsiderationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpecialConsiderationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
