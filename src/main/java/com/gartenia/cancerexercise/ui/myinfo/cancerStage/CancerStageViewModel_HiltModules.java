/*
 * Registers CancerStageViewModel under its class key in two maps. KeyModule maps the key to true,
 * and BindsModule maps the same key to the view model, typed as ViewModel. A class lookup
 * therefore finds both the marker and the binding.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerStage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CancerStageViewModel_HiltModules {
  private CancerStageViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CancerStageViewModel.class)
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
    @LazyClassKey(CancerStageViewModel.class)
    public abstract ViewModel binds(CancerStageViewModel vm);
  }
}
