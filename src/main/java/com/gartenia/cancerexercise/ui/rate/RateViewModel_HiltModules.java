/*
 * Registers RateViewModel in two Dagger map multibindings keyed lazily by its class. BindsModule
 * maps that key to the view model typed as ViewModel, and KeyModule maps the same key to true.
 */
package com.gartenia.cancerexercise.ui.rate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RateViewModel_HiltModules {
  private RateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RateViewModel.class)
    public abstract ViewModel binds(RateViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RateViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
