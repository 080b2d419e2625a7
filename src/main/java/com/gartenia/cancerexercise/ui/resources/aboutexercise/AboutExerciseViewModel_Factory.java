/*
 * Builds an AboutExerciseViewModel from a preferences dependency typed as PreferenceUtilInterface.
 * The provider is captured by the constructor or by create, and it is queried again on every get.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AboutExerciseViewModel_Factory implements Factory<AboutExerciseViewModel> {
  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  public AboutExerciseViewModel_Factory(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public AboutExerciseViewModel get() {
    return newInstance(preferenceUtilProvider.get());
  }

  public static AboutExerciseViewModel_Factory create(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    return new AboutExerciseViewModel_Factory(preferenceUtilProvider);
  }

  /**
   * Takes the interface type, so any implementation of PreferenceUtilInterface the graph binds, or
   * a test double, can be passed in directly.
   */
  public static AboutExerciseViewModel newInstance(PreferenceUtilInterface preferenceUtil) {
    return new AboutExerciseViewModel(preferenceUtil);
  }
}
