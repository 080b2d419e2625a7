/*
 * Registers SpecialConsiderationsViewModel in two Dagger multibinding maps under the same class
 * key. BindsModule puts the view model in as a ViewModel, and KeyModule puts in the value true.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Dagger modules that bind the view model and its key into the view model maps.
 */
public final class SpecialConsiderationsViewModel_HiltModules {
  private SpecialConsiderationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SpecialConsiderationsViewModel.class)
    public abstract ViewModel binds(SpecialConsiderationsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SpecialConsiderationsViewModel.class)
    public static boolean provide() {
      // The value is constant, so only the presence of this class key in the boolean map carries
      // information.
      return true;
    }
  }
}
