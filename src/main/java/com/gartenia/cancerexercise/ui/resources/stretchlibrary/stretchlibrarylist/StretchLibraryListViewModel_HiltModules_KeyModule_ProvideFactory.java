/*
 * Exposes KeyModule.provide() to Dagger as a Factory of Boolean. create() returns one shared
 * instance kept in a nested holder class, which the JVM initialises on first access, so no locking
 * is needed.
 */
package com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchlibrarylist;

import dagger.internal.Factory;

public final class StretchLibraryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result.
    return provide();
  }

  public static StretchLibraryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StretchLibraryListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StretchLibraryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StretchLibraryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
