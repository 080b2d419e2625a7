/*
 * Exposes KeyModule.provide() to Dagger as a Factory of Boolean. create() returns one shared
 * instance from a nested holder class that the JVM initialises on first access, so no explicit
 * locking is needed.
 */
package com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist;

import dagger.internal.Factory;

public final class WorkoutLibraryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true.
    return provide();
  }

  public static WorkoutLibraryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkoutLibraryListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WorkoutLibraryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkoutLibraryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
