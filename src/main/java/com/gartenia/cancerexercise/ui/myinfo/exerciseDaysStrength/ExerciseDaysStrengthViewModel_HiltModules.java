/*
 * Registers ExerciseDaysStrengthViewModel with Hilt's view model maps through two modules keyed by
 * the same LazyClassKey. KeyModule puts a Boolean marker under the class, and BindsModule puts the
 * view model under the same key as a ViewModel.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseDaysStrength;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExerciseDaysStrengthViewModel_HiltModules {
  private ExerciseDaysStrengthViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        ExerciseDaysStrengthViewModel.class
    )
    public static boolean provide() {
      // The map value is constant; the key alone records that the class is registered.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        ExerciseDaysStrengthViewModel.class
    )
    public abstract ViewModel binds(ExerciseDaysStrengthViewModel vm);
  }
}
