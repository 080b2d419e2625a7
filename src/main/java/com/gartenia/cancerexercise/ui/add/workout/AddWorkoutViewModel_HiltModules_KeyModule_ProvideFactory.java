/*
 * Wraps KeyModule.provide() as a Factory<Boolean>. get() returns its boxed true, and create()
 * returns a single lazily built instance.
 */
package com.gartenia.cancerexercise.ui.add.workout;

import dagger.internal.Factory;

public final class AddWorkoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddWorkoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This method is static, so the value can be read without a factory object.
   */
  public static boolean provide() {
    return AddWorkoutViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddWorkoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddWorkoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
