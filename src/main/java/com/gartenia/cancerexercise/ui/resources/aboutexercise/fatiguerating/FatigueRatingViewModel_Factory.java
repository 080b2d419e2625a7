/*
 * Builds FatigueRatingViewModel objects for Dagger: get asks the stored provider for a
 * PreferenceUtilInterface and passes it to newInstance, so each call yields a new view model. The
 * create method and the constructor only wrap the provider.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise.fatiguerating;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FatigueRatingViewModel_Factory implements Factory<FatigueRatingViewModel> {
  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  public FatigueRatingViewModel_Factory(Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public FatigueRatingViewModel get() {
    // The provider is queried on every call, so any scoping of the preference object depends on
    // the provider passed in.
    return newInstance(preferenceUtilProvider.get());
  }

  public static FatigueRatingViewModel_Factory create(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    return new FatigueRatingViewModel_Factory(preferenceUtilProvider);
  }

  public static FatigueRatingViewModel newInstance(PreferenceUtilInterface preferenceUtil) {
    return new FatigueRatingViewModel(preferenceUtil);
  }
}
