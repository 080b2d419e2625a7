/*
 * Registers CancerExerciseWarningViewModel in two maps keyed by its class. KeyModule puts a true
 * flag under the key. BindsModule puts the view model, typed as ViewModel, under the same key. A
 * lookup by class can therefore find both the marker and the instance binding.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerExerciseWarning;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CancerExerciseWarningViewModel_HiltModules {
  private CancerExerciseWarningViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CancerExerciseWarningViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CancerExerciseWarningViewModel.class)
    public abstract ViewModel binds(CancerExerciseWarningViewModel vm);
  }
}
