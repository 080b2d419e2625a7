/*
 * Registers CompleteAddWorkoutViewModel under its class key in two Dagger map multibindings.
 * BindsModule maps the key to the view model as a ViewModel. KeyModule maps the same key to a
 * boolean flag.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompleteAddWorkoutViewModel_HiltModules {
  private CompleteAddWorkoutViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        CompleteAddWorkoutViewModel.class
    )
    public abstract ViewModel binds(CompleteAddWorkoutViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        CompleteAddWorkoutViewModel.class
    )
    public static boolean provide() {
      // Only the presence of the class key matters in this map. The value is a constant true
      // marker.
      return true;
    }
  }
}
