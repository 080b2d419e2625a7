/*
 * Supplies the KeyModule marker to Dagger. get() and the static provide() both defer to
 * KeyModule.provide(), and create() hands out one shared factory.
 */
package com.gartenia.cancerexercise.ui.myinfo.gender;

import dagger.internal.Factory;

public final class GenderChoiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GenderChoiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GenderChoiceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on the first create() call, so every caller shares
     * this instance without locking.
     */
    static final GenderChoiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenderChoiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
