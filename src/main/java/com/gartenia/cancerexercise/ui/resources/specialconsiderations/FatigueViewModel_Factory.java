/*
 * Builds FatigueViewModel objects for Dagger. get pulls a PreferenceUtilInterface from the held
 * provider on each call and passes it to newInstance, so each call yields a new view model.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FatigueViewModel_Factory implements Factory<FatigueViewModel> {
  /**
   * Queried on every get. Sharing of the preference object depends on the provider's binding.
   */
  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  public FatigueViewModel_Factory(Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public FatigueViewModel get() {
    return newInstance(preferenceUtilProvider.get());
  }

  public static FatigueViewModel_Factory create(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    return new FatigueViewModel_Factory(preferenceUtilProvider);
  }

  /**
   * Constructs the view model directly from a preference object, with no provider involved.
   */
  public static FatigueViewModel newInstance(PreferenceUtilInterface preferenceUtil) {
    return new FatigueViewModel(preferenceUtil);
  }
}
