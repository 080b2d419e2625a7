/*
 * Hands Dagger WaistMeasurementViewModel instances through one shared factory object; get and
 * newInstance both call the no-argument constructor, so each call yields a new view model.
 */
package com.gartenia.cancerexercise.ui.vitals.waistMeasurement;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WaistMeasurementViewModel_Factory implements Factory<WaistMeasurementViewModel> {
  @Override
  public WaistMeasurementViewModel get() {
    return newInstance();
  }

  public static WaistMeasurementViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WaistMeasurementViewModel newInstance() {
    return new WaistMeasurementViewModel();
  }

  // The holder builds the shared factory on the first create call, and JVM class initialization
  // makes that happen once.
  private static final class InstanceHolder {
    static final WaistMeasurementViewModel_Factory INSTANCE = new WaistMeasurementViewModel_Factory();
  }
}
