/*
 * Builds LymphedemaViewModel objects for Dagger. Each get fetches a PreferenceUtilInterface from
 * the held provider and passes it to newInstance, so each call returns a new view model.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LymphedemaViewModel_Factory implements Factory<LymphedemaViewModel> {
  /**
   * Asked on every get. Whether the preference object is shared depends on how the provider is
   * bound.
   */
  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  public LymphedemaViewModel_Factory(Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public LymphedemaViewModel get() {
    return newInstance(preferenceUtilProvider.get());
  }

  public static LymphedemaViewModel_Factory create(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    return new LymphedemaViewModel_Factory(preferenceUtilProvider);
  }

  /**
   * Direct constructor path taking a preference object, bypassing the provider.
   */
  public static LymphedemaViewModel newInstance(PreferenceUtilInterface preferenceUtil) {
    return new LymphedemaViewModel(preferenceUtil);
  }
}
