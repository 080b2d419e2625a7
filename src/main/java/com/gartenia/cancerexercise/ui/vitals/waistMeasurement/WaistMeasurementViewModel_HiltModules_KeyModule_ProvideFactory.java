/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean through one shared instance; get boxes
 * the primitive result, which is always true.
 */
package com.gartenia.cancerexercise.ui.vitals.waistMeasurement;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WaistMeasurementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WaistMeasurementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WaistMeasurementViewModel_HiltModules.KeyModule.provide();
  }

  // The shared instance is built on the first create call, once, through JVM class initialization.
  private static final class InstanceHolder {
    static final WaistMeasurementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WaistMeasurementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
