/*
 * Registers AddExerciseAerobicViewModel under its class key in two Dagger map multibindings.
 * BindsModule maps the key to the view model as a ViewModel. KeyModule maps the same key to a
 * boolean flag.
 */
package com.gartenia.cancerexercise.ui.add.exercise.aerobic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddExerciseAerobicViewModel_HiltModules {
  private AddExerciseAerobicViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        AddExerciseAerobicViewModel.class
    )
    public abstract ViewModel binds(AddExerciseAerobicViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        AddExerciseAerobicViewModel.class
    )
    public static boolean provide() {
      // The class key carries the registration. The returned value is a constant true marker.
      return true;
    }
  }
}
