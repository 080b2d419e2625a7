/*
 * Builds WorkoutLibraryListViewModel instances for Dagger from an exercise-details repository
 * provider and a preferences provider. The constructor or create() stores both providers, and each
 * get() resolves them and passes the results to newInstance(), which constructs the ViewModel with
 * new.
 */
package com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;
import com.gartenia.datalayer.repositories.interfacies.ExerciseDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WorkoutLibraryListViewModel_Factory implements Factory<WorkoutLibraryListViewModel> {
  private final Provider<ExerciseDetailsRepository> exerciseDetailsRepositoryProvider;

  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  public WorkoutLibraryListViewModel_Factory(
      Provider<ExerciseDetailsRepository> exerciseDetailsRepositoryProvider,
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    this.exerciseDetailsRepositoryProvider = exerciseDetailsRepositoryProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public WorkoutLibraryListViewModel get() {
    // Resolves both providers on every call, so each call yields a new ViewModel around whatever
    // objects the providers return.
    return newInstance(exerciseDetailsRepositoryProvider.get(), preferenceUtilProvider.get());
  }

  public static WorkoutLibraryListViewModel_Factory create(
      Provider<ExerciseDetailsRepository> exerciseDetailsRepositoryProvider,
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    return new WorkoutLibraryListViewModel_Factory(exerciseDetailsRepositoryProvider, preferenceUtilProvider);
  }

  /**
   * Lets callers build the ViewModel directly from dependencies they already hold, without going
   * through the providers.
   */
  public static WorkoutLibraryListViewModel newInstance(
      ExerciseDetailsRepository exerciseDetailsRepository, PreferenceUtilInterface preferenceUtil) {
    return new WorkoutLibraryListViewModel(exerciseDetailsRepository, preferenceUtil);
  }
}
