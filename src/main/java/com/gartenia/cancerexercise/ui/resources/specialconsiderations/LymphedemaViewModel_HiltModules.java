/*
 * Adds LymphedemaViewModel to two Dagger map multibindings keyed lazily by its class. BindsModule
 * maps the key to the view model as a ViewModel. KeyModule maps the same key to true, so the
 * boolean map's keys list the class without building it.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LymphedemaViewModel_HiltModules {
  private LymphedemaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LymphedemaViewModel.class)
    public abstract ViewModel binds(LymphedemaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LymphedemaViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
