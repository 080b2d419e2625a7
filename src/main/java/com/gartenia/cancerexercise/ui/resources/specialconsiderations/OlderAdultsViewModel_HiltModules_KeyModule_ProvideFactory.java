/*
 * Supplies KeyModule's boolean map entry as a Dagger Factory. create returns one shared instance,
 * and get and the static provide both delegate to KeyModule.provide, which returns true.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

import dagger.internal.Factory;

public final class OlderAdultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OlderAdultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OlderAdultsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, on the first create call, through JVM initialization of the holder class.
     */
    static final OlderAdultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OlderAdultsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
