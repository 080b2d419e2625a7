/*
 * Adds PeripheralNeuropathyViewModel to two Dagger map multibindings keyed lazily by its class.
 * BindsModule maps the key to the view model typed as ViewModel. KeyModule maps the same key to
 * true, so the boolean map's keys list the class without building the view model.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PeripheralNeuropathyViewModel_HiltModules {
  private PeripheralNeuropathyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PeripheralNeuropathyViewModel.class)
    public abstract ViewModel binds(PeripheralNeuropathyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PeripheralNeuropathyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
