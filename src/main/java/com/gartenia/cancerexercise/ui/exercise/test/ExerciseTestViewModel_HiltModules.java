/*
 * Registers ExerciseTestViewModel in Dagger's view-model maps under its class key. BindsModule
 * maps the key to the instance as a ViewModel, and KeyModule maps the same key to a constant true
 * flag.
 */
package com.gartenia.cancerexercise.ui.exercise.test;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExerciseTestViewModel_HiltModules {
  private ExerciseTestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExerciseTestViewModel.class)
    public abstract ViewModel binds(ExerciseTestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExerciseTestViewModel.class)
    public static boolean provide() {
      // The flag carries no data of its own; only the presence of the key marks the class.
      return true;
    }
  }
}
