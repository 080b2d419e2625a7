/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. get() boxes the static result, which is
 * always true, and create() hands back one shared instance.
 */
package com.gartenia.cancerexercise.ui.add.shared;

import dagger.internal.Factory;

public final class AddWorkoutSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddWorkoutSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddWorkoutSharedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class defers building the shared factory until create() first runs.
   */
  private static final class InstanceHolder {
    static final AddWorkoutSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddWorkoutSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
