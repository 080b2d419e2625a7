/*
 * Provides KeyModule's boolean map entry as a Dagger Factory. create returns a single shared
 * instance, and get and the static provide both forward to KeyModule.provide, which returns true.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

import dagger.internal.Factory;

public final class FatigueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FatigueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FatigueViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, on the first create call, through JVM class initialization of the holder.
     */
    static final FatigueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FatigueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
