/*
 * Registers MainActivityViewModel in two class-keyed multibinding maps. KeyModule contributes the
 * constant true under the view model's class key, and BindsModule contributes the view model
 * itself as a ViewModel under the same key. Both modules have private constructors and only static
 * or abstract members, so neither is ever instantiated.
 */
package com.gartenia.cancerexercise.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainActivityViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainActivityViewModel.class)
    public abstract ViewModel binds(MainActivityViewModel vm);
  }
}
