/*
 * Adds AddWorkoutViewModel to two class-keyed Dagger maps. BindsModule exposes the instance as a
 * ViewModel, and KeyModule records true under the same key.
 */
package com.gartenia.cancerexercise.ui.add.workout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddWorkoutViewModel_HiltModules {
  private AddWorkoutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddWorkoutViewModel.class)
    public abstract ViewModel binds(AddWorkoutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddWorkoutViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
