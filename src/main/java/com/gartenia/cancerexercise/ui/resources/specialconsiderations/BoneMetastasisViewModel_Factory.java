/*
 * Builds BoneMetastasisViewModel objects for Dagger. Each get call asks the held provider for a
 * PreferenceUtilInterface and hands it to newInstance, so every call returns a new view model.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BoneMetastasisViewModel_Factory implements Factory<BoneMetastasisViewModel> {
  /**
   * This provider is queried on every get. Whether callers share one preference object depends on
   * how that provider is bound.
   */
  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  public BoneMetastasisViewModel_Factory(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public BoneMetastasisViewModel get() {
    return newInstance(preferenceUtilProvider.get());
  }

  public static BoneMetastasisViewModel_Factory create(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    return new BoneMetastasisViewModel_Factory(preferenceUtilProvider);
  }

  /**
   * Direct constructor path for callers that already hold a preference object and bypass the
   * provider.
   */
  public static BoneMetastasisViewModel newInstance(PreferenceUtilInterface preferenceUtil) {
    return new BoneMetastasisViewModel(preferenceUtil);
  }
}
