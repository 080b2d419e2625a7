/*
 * Registers WorkoutLibraryListViewModel in Hilt's ViewModel maps using two Dagger modules that
 * share one lazy class key. BindsModule puts the ViewModel into a map of ViewModel, and KeyModule
 * adds a boolean marker under the same key.
 */
package com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WorkoutLibraryListViewModel_HiltModules {
  private WorkoutLibraryListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WorkoutLibraryListViewModel.class)
    public abstract ViewModel binds(WorkoutLibraryListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WorkoutLibraryListViewModel.class)
    public static boolean provide() {
      // The marker value is fixed, so only the key matters.
      return true;
    }
  }
}
