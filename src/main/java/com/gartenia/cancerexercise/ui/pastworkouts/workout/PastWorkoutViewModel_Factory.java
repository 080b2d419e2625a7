/*
 * Builds PastWorkoutViewModel objects from three dependencies delivered as Dagger Provider
 * objects. The create method produces a factory that stores the providers. Each get call reads all
 * three and passes them, in constructor order, to newInstance, which runs the view model
 * constructor. newInstance is static, so code holding the dependencies can build the view model
 * without providers.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.workout;

import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository;
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository;
import com.gartenia.datalayer.usecase.DeleteCompleteUserWorkout;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PastWorkoutViewModel_Factory implements Factory<PastWorkoutViewModel> {
  private final Provider<UserWorkoutRepository> userWorkoutRepositoryProvider;

  private final Provider<UserExerciseRepository> userExerciseRepositoryProvider;

  private final Provider<DeleteCompleteUserWorkout> deleteCompleteUserWorkoutProvider;

  /**
   * The providers are stored uncalled, so nothing is resolved before get.
   */
  public PastWorkoutViewModel_Factory(
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider,
      Provider<UserExerciseRepository> userExerciseRepositoryProvider,
      Provider<DeleteCompleteUserWorkout> deleteCompleteUserWorkoutProvider) {
    this.userWorkoutRepositoryProvider = userWorkoutRepositoryProvider;
    this.userExerciseRepositoryProvider = userExerciseRepositoryProvider;
    this.deleteCompleteUserWorkoutProvider = deleteCompleteUserWorkoutProvider;
  }

  @Override
  public PastWorkoutViewModel get() {
    // Order matches the constructor: user workout repository, user exercise repository,
    // DeleteCompleteUserWorkout, which differs from the other past-workout factories. Each call
    // returns a new view model, and dependency sharing depends on provider scoping.
    return newInstance(userWorkoutRepositoryProvider.get(), userExerciseRepositoryProvider.get(), deleteCompleteUserWorkoutProvider.get());
  }

  public static PastWorkoutViewModel_Factory create(
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider,
      Provider<UserExerciseRepository> userExerciseRepositoryProvider,
      Provider<DeleteCompleteUserWorkout> deleteCompleteUserWorkoutProvider) {
    return new PastWorkoutViewModel_Factory(userWorkoutRepositoryProvider, userExerciseRepositoryProvider, deleteCompleteUserWorkoutProvider);
  }

  public static PastWorkoutViewModel newInstance(UserWorkoutRepository userWorkoutRepository,
      UserExerciseRepository userExerciseRepository,
      DeleteCompleteUserWorkout deleteCompleteUserWorkout) {
    return new PastWorkoutViewModel(userWorkoutRepository, userExerciseRepository, deleteCompleteUserWorkout);
  }
}
