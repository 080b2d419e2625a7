/*
 * Exposes the constant true from KeyModule.provide as a Dagger factory, using a single shared
 * instance.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

import dagger.internal.Factory;

public final class SymptomManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SymptomManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back the same instance each time, because the factory has no state. The nested holder
    // is initialized only on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SymptomManagementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SymptomManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SymptomManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
