/*
 * A Dagger Factory for the boolean from DashboardViewModel_HiltModules.KeyModule.provide: get
 * boxes the result of the static provide, and create returns one shared instance.
 */
package com.gartenia.cancerexercise.ui.dashboard;

import dagger.internal.Factory;

public final class DashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DashboardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder, and with it INSTANCE, only on the first create call.
   */
  private static final class InstanceHolder {
    static final DashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
