/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean through one shared instance; get boxes
 * the primitive result, which is always true.
 */
package com.gartenia.cancerexercise.ui.vitals.bloodPressure;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BloodPressureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BloodPressureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BloodPressureViewModel_HiltModules.KeyModule.provide();
  }

  // The shared instance is built on the first create call, once, through JVM class initialization.
  private static final class InstanceHolder {
    static final BloodPressureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BloodPressureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
