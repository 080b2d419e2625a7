/*
 * Builds a LongerBreathingViewModel for Dagger. The factory keeps a provider of
 * PreferenceUtilInterface, and each get() call takes a value from it and passes it to newInstance,
 * which runs the view model constructor.
 */
package com.gartenia.cancerexercise.ui.resources.breathingexercises;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LongerBreathingViewModel_Factory implements Factory<LongerBreathingViewModel> {
  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  public LongerBreathingViewModel_Factory(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public LongerBreathingViewModel get() {
    // get() does not cache anything, so every call yields a new view model.
    return newInstance(preferenceUtilProvider.get());
  }

  public static LongerBreathingViewModel_Factory create(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    return new LongerBreathingViewModel_Factory(preferenceUtilProvider);
  }

  /**
   * The static form builds the view model from an existing preference object, with no provider.
   */
  public static LongerBreathingViewModel newInstance(PreferenceUtilInterface preferenceUtil) {
    return new LongerBreathingViewModel(preferenceUtil);
  }
}
