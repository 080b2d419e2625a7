/*
 * Builds a BreathingExerciseViewModel for Dagger. The factory keeps a provider of
 * PreferenceUtilInterface, and each get() call pulls a value from that provider and passes it to
 * newInstance, which calls the view model constructor.
 */
package com.gartenia.cancerexercise.ui.resources.breathingexercises;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BreathingExerciseViewModel_Factory implements Factory<BreathingExerciseViewModel> {
  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  public BreathingExerciseViewModel_Factory(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public BreathingExerciseViewModel get() {
    // get() does not cache anything, so every call constructs a new view model.
    return newInstance(preferenceUtilProvider.get());
  }

  public static BreathingExerciseViewModel_Factory create(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    return new BreathingExerciseViewModel_Factory(preferenceUtilProvider);
  }

  /**
   * The static form lets callers build the view model from a preference object they already hold,
   * with no provider.
   */
  public static BreathingExerciseViewModel newInstance(PreferenceUtilInterface preferenceUtil) {
    return new BreathingExerciseViewModel(preferenceUtil);
  }
}
