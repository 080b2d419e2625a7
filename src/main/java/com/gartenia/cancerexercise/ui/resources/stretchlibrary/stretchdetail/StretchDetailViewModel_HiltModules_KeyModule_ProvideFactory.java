/*
 * Provides the constant true from KeyModule.provide as a Dagger factory, backed by one shared
 * instance.
 */
package com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchdetail;

import dagger.internal.Factory;

public final class StretchDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StretchDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Gives the same instance on every call, as the factory keeps no state. The holder class is
    // initialized only when first touched.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StretchDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StretchDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StretchDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
