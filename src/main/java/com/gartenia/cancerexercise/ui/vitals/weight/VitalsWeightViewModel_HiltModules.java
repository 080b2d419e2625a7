/*
 * Registers VitalsWeightViewModel in two Dagger map multibindings under one lazy class key:
 * BindsModule maps the key to the view model itself as a ViewModel, and KeyModule maps the same
 * key to a Boolean that is always true.
 */
package com.gartenia.cancerexercise.ui.vitals.weight;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VitalsWeightViewModel_HiltModules {
  private VitalsWeightViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VitalsWeightViewModel.class)
    public abstract ViewModel binds(VitalsWeightViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VitalsWeightViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
