/*
 * Builds PrinciplesOfExerciseViewModel objects for Dagger: get asks the stored provider for a
 * PreferenceUtilInterface and passes it to newInstance, so each call yields a new view model. The
 * create method and the constructor only wrap the provider, and newInstance can be called directly
 * with a preference object.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise.principlesofexercise;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PrinciplesOfExerciseViewModel_Factory implements Factory<PrinciplesOfExerciseViewModel> {
  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  public PrinciplesOfExerciseViewModel_Factory(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public PrinciplesOfExerciseViewModel get() {
    // The provider is queried on every call, so any scoping of the preference object depends on
    // the provider passed in.
    return newInstance(preferenceUtilProvider.get());
  }

  public static PrinciplesOfExerciseViewModel_Factory create(
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    return new PrinciplesOfExerciseViewModel_Factory(preferenceUtilProvider);
  }

  public static PrinciplesOfExerciseViewModel newInstance(PreferenceUtilInterface preferenceUtil) {
    return new PrinciplesOfExerciseViewModel(preferenceUtil);
  }
}
