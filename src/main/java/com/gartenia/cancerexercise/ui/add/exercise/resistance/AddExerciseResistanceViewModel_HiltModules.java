/*
 * Registers AddExerciseResistanceViewModel with two Dagger map multibindings under the same lazy
 * class key.
 */
package com.gartenia.cancerexercise.ui.add.exercise.resistance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddExerciseResistanceViewModel_HiltModules {
  private AddExerciseResistanceViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete ViewModel as its ViewModel supertype, so the map's values share the
     * common base type while construction is left to the existing binding for the concrete class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddExerciseResistanceViewModel.class)
    public abstract ViewModel binds(AddExerciseResistanceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddExerciseResistanceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
