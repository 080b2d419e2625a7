/*
 * Registers BloodPressureViewModel in two Dagger map multibindings under the same lazy class key:
 * BindsModule maps the key to the view model itself as a ViewModel, and KeyModule maps it to a
 * Boolean that is always true.
 */
package com.gartenia.cancerexercise.ui.vitals.bloodPressure;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BloodPressureViewModel_HiltModules {
  private BloodPressureViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BloodPressureViewModel.class)
    public abstract ViewModel binds(BloodPressureViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BloodPressureViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
