/*
 * Supplies the KeyModule marker to Dagger. get() and provide() both defer to KeyModule.provide(),
 * and create() returns one shared factory.
 */
package com.gartenia.cancerexercise.ui.myinfo.name;

import dagger.internal.Factory;

public final class NameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NameViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on the first create() call, so all callers share this
     * instance.
     */
    static final NameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
