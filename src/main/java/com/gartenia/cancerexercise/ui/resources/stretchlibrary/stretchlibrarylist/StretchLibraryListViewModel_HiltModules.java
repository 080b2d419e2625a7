/*
 * Registers StretchLibraryListViewModel in Hilt's ViewModel maps through two Dagger modules that
 * use the same lazy class key. BindsModule puts the ViewModel itself into a map of ViewModel, and
 * KeyModule puts a boolean marker into a parallel map under that key.
 */
package com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchlibrarylist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StretchLibraryListViewModel_HiltModules {
  private StretchLibraryListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StretchLibraryListViewModel.class)
    public abstract ViewModel binds(StretchLibraryListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StretchLibraryListViewModel.class)
    public static boolean provide() {
      // The value is the constant true, so only the presence of the key tells entries apart.
      return true;
    }
  }
}
