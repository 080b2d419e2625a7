/*
 * Builds CompleteAddWorkoutViewModel objects for dependency injection. The factory keeps a
 * provider of SaveCompleteUserWorkout. Each get() pulls the dependency from that provider and
 * passes it to newInstance, which calls the view model constructor.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout;

import com.gartenia.datalayer.usecase.SaveCompleteUserWorkout;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CompleteAddWorkoutViewModel_Factory implements Factory<CompleteAddWorkoutViewModel> {
  private final Provider<SaveCompleteUserWorkout> saveCompleteUserWorkoutProvider;

  public CompleteAddWorkoutViewModel_Factory(
      Provider<SaveCompleteUserWorkout> saveCompleteUserWorkoutProvider) {
    this.saveCompleteUserWorkoutProvider = saveCompleteUserWorkoutProvider;
  }

  @Override
  public CompleteAddWorkoutViewModel get() {
    // The provider is queried on every call. Whether callers share one save use case or get a new
    // one depends on that provider's own binding, not on this factory.
    return newInstance(saveCompleteUserWorkoutProvider.get());
  }

  public static CompleteAddWorkoutViewModel_Factory create(
      Provider<SaveCompleteUserWorkout> saveCompleteUserWorkoutProvider) {
    return new CompleteAddWorkoutViewModel_Factory(saveCompleteUserWorkoutProvider);
  }

  public static CompleteAddWorkoutViewModel newInstance(
      SaveCompleteUserWorkout saveCompleteUserWorkout) {
    return new CompleteAddWorkoutViewModel(saveCompleteUserWorkout);
  }
}
