/*
 * Wraps KeyModule's constant true flag as a Boolean factory; create() returns one shared instance
 * on every call.
 */
package com.gartenia.cancerexercise.ui.myinfo.age;

import dagger.internal.Factory;

public final class AgeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AgeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AgeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization of this holder creates the shared instance once, on the first create()
   * call.
   */
  private static final class InstanceHolder {
    static final AgeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AgeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
