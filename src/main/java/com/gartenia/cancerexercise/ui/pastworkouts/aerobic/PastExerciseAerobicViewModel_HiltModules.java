/*
 * Adds PastExerciseAerobicViewModel to two Dagger map multibindings, both keyed lazily by its
 * class. KeyModule puts a true flag under that key. The outer class has only a private constructor
 * and serves as a holder.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.aerobic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PastExerciseAerobicViewModel_HiltModules {
  private PastExerciseAerobicViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PastExerciseAerobicViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as ViewModel under the same class key, so a lookup by that
     * class yields it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PastExerciseAerobicViewModel.class)
    public abstract ViewModel binds(PastExerciseAerobicViewModel vm);
  }
}
