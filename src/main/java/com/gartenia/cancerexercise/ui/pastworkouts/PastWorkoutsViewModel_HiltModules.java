/*
 * Declares two Dagger modules registering PastWorkoutsViewModel in maps keyed by its class name:
 * KeyModule adds a true marker, and BindsModule maps that key to the view model as a ViewModel.
 */
package com.gartenia.cancerexercise.ui.pastworkouts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PastWorkoutsViewModel_HiltModules {
  private PastWorkoutsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        PastWorkoutsViewModel.class
    )
    public static boolean provide() {
      // The value is constant, so only the key carries information.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        PastWorkoutsViewModel.class
    )
    public abstract ViewModel binds(PastWorkoutsViewModel vm);
  }
}
