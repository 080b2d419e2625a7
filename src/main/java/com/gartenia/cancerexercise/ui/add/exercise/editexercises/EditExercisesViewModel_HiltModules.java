/*
 * Registers EditExercisesViewModel in two Dagger map multibindings, both keyed by its class.
 * BindsModule maps the key to the ViewModel itself, typed as ViewModel. KeyModule maps the same
 * key to true, so the ViewModel is listed in the key map.
 */
package com.gartenia.cancerexercise.ui.add.exercise.editexercises;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditExercisesViewModel_HiltModules {
  private EditExercisesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditExercisesViewModel.class)
    public abstract ViewModel binds(EditExercisesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditExercisesViewModel.class)
    public static boolean provide() {
      // The value is constant; only the presence of the key carries meaning.
      return true;
    }
  }
}
