/*
 * Wraps KeyModule's constant true as a Dagger Factory of Boolean. create always returns one shared
 * instance held by a nested holder, which the JVM initializes on first access. get simply boxes
 * the result of provide.
 */
package com.gartenia.cancerexercise.ui.resources;

import dagger.internal.Factory;

public final class ResourcesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResourcesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResourcesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ResourcesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResourcesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
