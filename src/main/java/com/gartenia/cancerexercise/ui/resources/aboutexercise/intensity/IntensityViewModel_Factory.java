/*
 * Builds IntensityViewModel objects for Dagger: get asks the stored provider for a
 * PreferenceUtilInterface and passes it to newInstance, so each call yields a new view model. The
 * create method and the constructor only wrap the provider.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise.intensity;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IntensityViewModel_Factory implements Factory<IntensityViewModel> {
  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  public IntensityViewModel_Factory(Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public IntensityViewModel get() {
    // The provider is queried on every call, so any scoping of the preference object depends on
    // the provider passed in.
    return newInstance(preferenceUtilProvider.get());
  }

  public static IntensityViewModel_Factory create(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    return new IntensityViewModel_Factory(preferenceUtilProvider);
  }

  public static IntensityViewModel newInstance(PreferenceUtilInterface preferenceUtil) {
    return new IntensityViewModel(preferenceUtil);
  }
}
