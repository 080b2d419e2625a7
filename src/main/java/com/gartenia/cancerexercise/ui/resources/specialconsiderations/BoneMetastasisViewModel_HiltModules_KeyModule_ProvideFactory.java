/*
 * Supplies KeyModule's boolean map entry as a Dagger Factory. create always returns one shared
 * instance, and both get and the static provide delegate to KeyModule.provide, which returns true.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

import dagger.internal.Factory;

public final class BoneMetastasisViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BoneMetastasisViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BoneMetastasisViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on the first create call, and JVM class initialization makes
     * that creation happen once.
     */
    static final BoneMetastasisViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BoneMetastasisViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
