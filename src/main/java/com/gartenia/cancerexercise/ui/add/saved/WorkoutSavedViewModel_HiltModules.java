/*
 * Contributes WorkoutSavedViewModel to two Dagger maps keyed by its class: one maps to the
 * ViewModel instance and the other to a true flag.
 */
package com.gartenia.cancerexercise.ui.add.saved;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WorkoutSavedViewModel_HiltModules {
  private WorkoutSavedViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WorkoutSavedViewModel.class)
    public abstract ViewModel binds(WorkoutSavedViewModel vm);
  }

  /**
   * KeyModule is concrete but has only a static provider, so Dagger needs no instance of it, and
   * the private constructor stops one from being made.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WorkoutSavedViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
