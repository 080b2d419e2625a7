/*
 * Builds OstomyViewModel objects for Dagger. Each get pulls a PreferenceUtilInterface from the
 * held provider and hands it to newInstance, so each call yields a new view model.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OstomyViewModel_Factory implements Factory<OstomyViewModel> {
  /**
   * Queried on every get. Whether the preference object is shared depends on the provider's
   * binding.
   */
  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  public OstomyViewModel_Factory(Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public OstomyViewModel get() {
    return newInstance(preferenceUtilProvider.get());
  }

  public static OstomyViewModel_Factory create(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    return new OstomyViewModel_Factory(preferenceUtilProvider);
  }

  /**
   * Constructs the view model directly from a preference object, bypassing the provider.
   */
  public static OstomyViewModel newInstance(PreferenceUtilInterface preferenceUtil) {
    return new OstomyViewModel(preferenceUtil);
  }
}
