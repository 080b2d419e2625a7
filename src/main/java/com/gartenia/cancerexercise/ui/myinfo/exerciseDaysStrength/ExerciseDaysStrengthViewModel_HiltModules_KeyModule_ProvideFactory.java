/*
 * Exposes the KeyModule's constant marker to Dagger as a Factory of Boolean. create returns one
 * shared instance, and get boxes the primitive that provide forwards from KeyModule.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseDaysStrength;

import dagger.internal.Factory;

public final class ExerciseDaysStrengthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExerciseDaysStrengthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom defers building INSTANCE until first use, and JVM class initialisation runs
    // only once, so every call returns the same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExerciseDaysStrengthViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ExerciseDaysStrengthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExerciseDaysStrengthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
