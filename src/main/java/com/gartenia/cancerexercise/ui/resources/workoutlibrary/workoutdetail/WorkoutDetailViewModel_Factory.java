/*
 * Builds WorkoutDetailViewModel instances for Dagger from a provider for the exercise-details
 * repository and a provider for PreferencesUtil. The providers are stored once, through the
 * constructor or create(). Every get() takes one value from each and passes them to newInstance(),
 * which calls the ViewModel constructor with new.
 */
package com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutdetail;

import com.gartenia.datalayer.preferences.PreferencesUtil;
import com.gartenia.datalayer.repositories.interfacies.ExerciseDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WorkoutDetailViewModel_Factory implements Factory<WorkoutDetailViewModel> {
  private final Provider<ExerciseDetailsRepository> exerciseDetailsRepositoryProvider;

  /**
   * Typed to the concrete PreferencesUtil class rather than PreferenceUtilInterface, so the graph
   * needs a binding for that class itself.
   */
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  public WorkoutDetailViewModel_Factory(
      Provider<ExerciseDetailsRepository> exerciseDetailsRepositoryProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    this.exerciseDetailsRepositoryProvider = exerciseDetailsRepositoryProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  @Override
  public WorkoutDetailViewModel get() {
    return newInstance(exerciseDetailsRepositoryProvider.get(), preferencesUtilProvider.get());
  }

  public static WorkoutDetailViewModel_Factory create(
      Provider<ExerciseDetailsRepository> exerciseDetailsRepositoryProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    return new WorkoutDetailViewModel_Factory(exerciseDetailsRepositoryProvider, preferencesUtilProvider);
  }

  public static WorkoutDetailViewModel newInstance(
      ExerciseDetailsRepository exerciseDetailsRepository, PreferencesUtil preferencesUtil) {
    return new WorkoutDetailViewModel(exerciseDetailsRepository, preferencesUtil);
  }
}
