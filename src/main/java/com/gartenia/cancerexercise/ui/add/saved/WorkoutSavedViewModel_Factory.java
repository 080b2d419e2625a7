/*
 * Builds WorkoutSavedViewModel instances from a provider of UserWorkoutRepository. get() resolves
 * the repository and passes it to newInstance, which calls the ViewModel constructor, while
 * create() builds the factory itself.
 */
package com.gartenia.cancerexercise.ui.add.saved;

import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WorkoutSavedViewModel_Factory implements Factory<WorkoutSavedViewModel> {
  private final Provider<UserWorkoutRepository> userWorkoutRepositoryProvider;

  public WorkoutSavedViewModel_Factory(
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider) {
    this.userWorkoutRepositoryProvider = userWorkoutRepositoryProvider;
  }

  @Override
  public WorkoutSavedViewModel get() {
    return newInstance(userWorkoutRepositoryProvider.get());
  }

  public static WorkoutSavedViewModel_Factory create(
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider) {
    return new WorkoutSavedViewModel_Factory(userWorkoutRepositoryProvider);
  }

  /**
   * Takes a repository that is already resolved, so a caller that holds one can skip the provider.
   */
  public static WorkoutSavedViewModel newInstance(UserWorkoutRepository userWorkoutRepository) {
    return new WorkoutSavedViewModel(userWorkoutRepository);
  }
}
