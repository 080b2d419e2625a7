/*
 * Registers AddWorkoutSharedViewModel in two Dagger maps keyed lazily by its class. BindsModule
 * maps that key to the ViewModel instance, and KeyModule maps the same key to true.
 */
package com.gartenia.cancerexercise.ui.add.shared;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddWorkoutSharedViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of the two modules from being instantiated.
   */
  private AddWorkoutSharedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddWorkoutSharedViewModel.class)
    public abstract ViewModel binds(AddWorkoutSharedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddWorkoutSharedViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
