/*
 * Builds PastWorkoutsViewModel instances for Dagger from three repository providers: create stores
 * them, and each get call pulls a user, a workout and an exercise repository and hands them to
 * newInstance, which calls the constructor.
 */
package com.gartenia.cancerexercise.ui.pastworkouts;

import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository;
import com.gartenia.datalayer.repositories.interfacies.UserRepository;
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PastWorkoutsViewModel_Factory implements Factory<PastWorkoutsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserWorkoutRepository> userWorkoutRepositoryProvider;

  private final Provider<UserExerciseRepository> userExerciseRepositoryProvider;

  /**
   * The order is user, workout, then exercise repository, matching the constructor; the three
   * providers have distinct types, so swapping two of them fails to compile.
   */
  public PastWorkoutsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider,
      Provider<UserExerciseRepository> userExerciseRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userWorkoutRepositoryProvider = userWorkoutRepositoryProvider;
    this.userExerciseRepositoryProvider = userExerciseRepositoryProvider;
  }

  @Override
  public PastWorkoutsViewModel get() {
    // Each call builds a new view model, and whether the repositories are shared between calls
    // depends on the providers passed in.
    return newInstance(userRepositoryProvider.get(), userWorkoutRepositoryProvider.get(), userExerciseRepositoryProvider.get());
  }

  public static PastWorkoutsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider,
      Provider<UserExerciseRepository> userExerciseRepositoryProvider) {
    return new PastWorkoutsViewModel_Factory(userRepositoryProvider, userWorkoutRepositoryProvider, userExerciseRepositoryProvider);
  }

  /**
   * Needs no factory instance, so it also works with repositories obtained any other way.
   */
  public static PastWorkoutsViewModel newInstance(UserRepository userRepository,
      UserWorkoutRepository userWorkoutRepository,
      UserExerciseRepository userExerciseRepository) {
    return new PastWorkoutsViewModel(userRepository, userWorkoutRepository, userExerciseRepository);
  }
}
