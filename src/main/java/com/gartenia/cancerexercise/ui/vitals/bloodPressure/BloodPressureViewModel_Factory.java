/*
 * Hands Dagger BloodPressureViewModel instances through one shared factory object; get and
 * newInstance both call the no-argument constructor, so each call yields a new view model.
 */
package com.gartenia.cancerexercise.ui.vitals.bloodPressure;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BloodPressureViewModel_Factory implements Factory<BloodPressureViewModel> {
  @Override
  public BloodPressureViewModel get() {
    return newInstance();
  }

  public static BloodPressureViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BloodPressureViewModel newInstance() {
    return new BloodPressureViewModel();
  }

  // The holder builds the shared factory on the first create call, and JVM class initialization
  // makes that happen once.
  private static final class InstanceHolder {
    static final BloodPressureViewModel_Factory INSTANCE = new BloodPressureViewModel_Factory();
  }
}
