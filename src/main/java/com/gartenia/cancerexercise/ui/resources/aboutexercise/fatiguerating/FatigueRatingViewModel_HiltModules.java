/*
 * Declares two Dagger modules that put entries into maps keyed lazily by the
 * FatigueRatingViewModel class. KeyModule adds a boolean under that key, and BindsModule adds the
 * view model itself under the same key, typed as ViewModel.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise.fatiguerating;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FatigueRatingViewModel_HiltModules {
  private FatigueRatingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FatigueRatingViewModel.class)
    public static boolean provide() {
      // The value is a fixed marker, so only the presence of the key carries meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FatigueRatingViewModel.class)
    public abstract ViewModel binds(FatigueRatingViewModel fatigueratingvm);
  }
}
