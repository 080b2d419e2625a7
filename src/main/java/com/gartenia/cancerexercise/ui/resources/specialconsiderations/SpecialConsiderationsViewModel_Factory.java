/*
 * Supplies SpecialConsiderationsViewModel instances to dependency injection, built from a provider
 * of PreferenceUtilInterface. create wraps the provider in a new factory, and newInstance runs the
 * constructor with a value that is already in hand.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SpecialConsiderationsViewModel_Factory implements Factory<SpecialConsiderationsViewModel> {
  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  public SpecialConsiderationsViewModel_Factory(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public SpecialConsiderationsViewModel get() {
    // Asks the provider for a value on each call, so every call returns a new view model. The
    // factory keeps only the provider and never an instance.
    return newInstance(preferenceUtilProvider.get());
  }

  public static SpecialConsiderationsViewModel_Factory create(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    return new SpecialConsiderationsViewModel_Factory(preferenceUtilProvider);
  }

  public static SpecialConsiderationsViewModel newInstance(PreferenceUtilInterface preferenceUtil) {
    return new SpecialConsiderationsViewModel(preferenceUtil);
  }
}
