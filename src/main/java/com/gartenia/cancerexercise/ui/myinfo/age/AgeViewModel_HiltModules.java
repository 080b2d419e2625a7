/*
 * Places AgeViewModel in Dagger's view-model maps under its class key. BindsModule maps the key to
 * the instance as a ViewModel, and KeyModule maps the same key to a constant true flag.
 */
package com.gartenia.cancerexercise.ui.myinfo.age;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AgeViewModel_HiltModules {
  private AgeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AgeViewModel.class)
    public abstract ViewModel binds(AgeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AgeViewModel.class)
    public static boolean provide() {
      // The value is constant; only the existence of the key is meaningful.
      return true;
    }
  }
}
