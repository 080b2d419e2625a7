/*
 * Registers HeightViewModel with Hilt through two map entries under one lazy class key.
 * BindsModule maps the key to the ViewModel typed as ViewModel, and KeyModule maps it to a boolean
 * marker.
 */
package com.gartenia.cancerexercise.ui.myinfo.height;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HeightViewModel_HiltModules {
  private HeightViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HeightViewModel.class)
    public abstract ViewModel binds(HeightViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HeightViewModel.class)
    public static boolean provide() {
      // The value itself is constant; only the entry's presence under the key matters.
      return true;
    }
  }
}
