/*
 * Registers BreathingExerciseViewModel with Dagger under its class key. BindsModule maps that key
 * to the injected instance, typed as ViewModel, and KeyModule maps the same key to a boolean.
 */
package com.gartenia.cancerexercise.ui.resources.breathingexercises;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BreathingExerciseViewModel_HiltModules {
  private BreathingExerciseViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BreathingExerciseViewModel.class)
    public abstract ViewModel binds(BreathingExerciseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BreathingExerciseViewModel.class)
    public static boolean provide() {
      // The value is fixed. Only the key being present in the map matters.
      return true;
    }
  }
}
