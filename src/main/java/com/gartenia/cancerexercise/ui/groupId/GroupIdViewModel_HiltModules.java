/*
 * Registers GroupIdViewModel under its class key twice. BindsModule maps the key to the instance
 * as a ViewModel, while KeyModule maps the same key to a constant true flag.
 */
package com.gartenia.cancerexercise.ui.groupId;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GroupIdViewModel_HiltModules {
  private GroupIdViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GroupIdViewModel.class)
    public abstract ViewModel binds(GroupIdViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GroupIdViewModel.class)
    public static boolean provide() {
      // Only the presence of the key matters; the flag carries nothing else.
      return true;
    }
  }
}
