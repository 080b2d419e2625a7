/*
 * Supplies SymptomManagementViewModel instances to dependency injection, built from a provider of
 * PreferenceUtilInterface. create wraps the provider in a new factory, and newInstance calls the
 * constructor directly with a ready value.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SymptomManagementViewModel_Factory implements Factory<SymptomManagementViewModel> {
  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  public SymptomManagementViewModel_Factory(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public SymptomManagementViewModel get() {
    // Fetches a value from the provider on each call, so every call yields a new view model. Only
    // the provider is stored here, never an instance.
    return newInstance(preferenceUtilProvider.get());
  }

  public static SymptomManagementViewModel_Factory create(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    return new SymptomManagementViewModel_Factory(preferenceUtilProvider);
  }

  public static SymptomManagementViewModel newInstance(PreferenceUtilInterface preferenceUtil) {
    return new SymptomManagementViewModel(preferenceUtil);
  }
}
