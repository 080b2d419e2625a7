/*
 * Registers AboutExerciseViewModel in two Dagger map multibindings keyed lazily by its class.
 * BindsModule maps that key to the view model typed as ViewModel, and KeyModule maps the same key
 * to the constant true.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AboutExerciseViewModel_HiltModules {
  private AboutExerciseViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AboutExerciseViewModel.class)
    public abstract ViewModel binds(AboutExerciseViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AboutExerciseViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
