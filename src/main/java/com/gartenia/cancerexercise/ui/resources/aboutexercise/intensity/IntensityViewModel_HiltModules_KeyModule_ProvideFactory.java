/*
 * Supplies the KeyModule map value as a Dagger Factory: get and provide both delegate to
 * KeyModule.provide, so the value is always true. The create method hands out one shared instance.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise.intensity;

import dagger.internal.Factory;

public final class IntensityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntensityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IntensityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built when this holder class is first initialized, which happens on the first
   * create call.
   */
  private static final class InstanceHolder {
    static final IntensityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntensityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
