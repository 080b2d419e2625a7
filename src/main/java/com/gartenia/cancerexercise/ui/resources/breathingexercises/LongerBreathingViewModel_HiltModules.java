/*
 * Registers LongerBreathingViewModel with Dagger under its class key. BindsModule maps that key to
 * the injected instance as a ViewModel, and KeyModule maps the same key to a boolean.
 */
package com.gartenia.cancerexercise.ui.resources.breathingexercises;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LongerBreathingViewModel_HiltModules {
  private LongerBreathingViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LongerBreathingViewModel.class)
    public abstract ViewModel binds(LongerBreathingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LongerBreathingViewModel.class)
    public static boolean provide() {
      // The value is fixed. Only the key being present in the map matters.
      return true;
    }
  }
}
