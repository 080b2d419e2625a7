/*
 * Builds PeripheralNeuropathyViewModel objects for Dagger. On each get call it asks the held
 * provider for a PreferenceUtilInterface and passes it to newInstance, so every call returns a new
 * view model.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PeripheralNeuropathyViewModel_Factory implements Factory<PeripheralNeuropathyViewModel> {
  /**
   * This provider is queried on every get. Whether callers share one preference object depends on
   * how the provider is bound.
   */
  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  public PeripheralNeuropathyViewModel_Factory(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public PeripheralNeuropathyViewModel get() {
    return newInstance(preferenceUtilProvider.get());
  }

  public static PeripheralNeuropathyViewModel_Factory create(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    return new PeripheralNeuropathyViewModel_Factory(preferenceUtilProvider);
  }

  /**
   * Direct constructor path for callers that already hold a preference object.
   */
  public static PeripheralNeuropathyViewModel newInstance(PreferenceUtilInterface preferenceUtil) {
    return new PeripheralNeuropathyViewModel(preferenceUtil);
  }
}
