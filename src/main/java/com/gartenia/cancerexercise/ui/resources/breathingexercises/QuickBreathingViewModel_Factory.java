/*
 * Builds a QuickBreathingViewModel for Dagger. The factory keeps a provider of
 * PreferenceUtilInterface, and each get() call takes a value from it and hands it to newInstance,
 * which runs the view model constructor.
 */
package com.gartenia.cancerexercise.ui.resources.breathingexercises;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuickBreathingViewModel_Factory implements Factory<QuickBreathingViewModel> {
  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  public QuickBreathingViewModel_Factory(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public QuickBreathingViewModel get() {
    // get() does not cache anything, so every call yields a new view model.
    return newInstance(preferenceUtilProvider.get());
  }

  public static QuickBreathingViewModel_Factory create(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    return new QuickBreathingViewModel_Factory(preferenceUtilProvider);
  }

  /**
   * The static form builds the view model from an existing preference object, with no provider.
   */
  public static QuickBreathingViewModel newInstance(PreferenceUtilInterface preferenceUtil) {
    return new QuickBreathingViewModel(preferenceUtil);
  }
}
