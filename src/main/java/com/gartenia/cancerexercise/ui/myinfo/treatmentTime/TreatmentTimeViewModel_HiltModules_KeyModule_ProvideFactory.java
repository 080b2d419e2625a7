/*
 * Supplies the KeyModule marker to Dagger. get() and the static provide() both defer to
 * KeyModule.provide(), and create() hands out one shared factory.
 */
package com.gartenia.cancerexercise.ui.myinfo.treatmentTime;

import dagger.internal.Factory;

public final class TreatmentTimeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TreatmentTimeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TreatmentTimeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on the first create() call, so every caller shares
     * this instance without locking.
     */
    static final TreatmentTimeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TreatmentTimeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
