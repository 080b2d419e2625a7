/*
 * Feeds the KeyModule flag into the graph. create hands back one shared instance from
 * InstanceHolder, and get boxes provide, which forwards to KeyModule.provide and so is always
 * true.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerType;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CancerTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CancerTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CancerTypeViewModel_HiltModules.KeyModule.provide();
  }

  // Initialized by the JVM only on first create, so the single instance is built lazily without
  // locking.
  private static final class InstanceHolder {
    static final CancerTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancerTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
