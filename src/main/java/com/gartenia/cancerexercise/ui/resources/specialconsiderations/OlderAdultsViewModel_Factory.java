/*
 * Builds OlderAdultsViewModel objects for Dagger. get takes a PreferenceUtilInterface from the
 * held provider on each call and passes it to newInstance, so every call returns a new view model.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OlderAdultsViewModel_Factory implements Factory<OlderAdultsViewModel> {
  /**
   * Consulted on every get. Sharing of the preference object depends on the provider's binding.
   */
  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  public OlderAdultsViewModel_Factory(Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public OlderAdultsViewModel get() {
    return newInstance(preferenceUtilProvider.get());
  }

  public static OlderAdultsViewModel_Factory create(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    return new OlderAdultsViewModel_Factory(preferenceUtilProvider);
  }

  /**
   * Builds the view model straight from a given preference object, without the provider.
   */
  public static OlderAdultsViewModel newInstance(PreferenceUtilInterface preferenceUtil) {
    return new OlderAdultsViewModel(preferenceUtil);
  }
}
