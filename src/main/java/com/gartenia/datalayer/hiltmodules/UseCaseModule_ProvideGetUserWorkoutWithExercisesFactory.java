/*
 * Supplies a GetCompleteUserWorkout use case, whose factory and provide method are named
 * ProvideGetUserWorkoutWithExercises. It draws on the workout, exercise and fatigue repositories,
 * each behind a Provider that is resolved on every get() call in that order. The static
 * provideGetUserWorkoutWithExercises forwards them to UseCaseModule.INSTANCE and turns a null
 * result into an exception. Nothing is cached, so instance sharing is decided by the module and
 * the providers.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository;
import com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository;
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository;
import com.gartenia.datalayer.usecase.GetCompleteUserWorkout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideGetUserWorkoutWithExercisesFactory implements Factory<GetCompleteUserWorkout> {
  private final Provider<UserWorkoutRepository> userWorkoutRepositoryProvider;

  private final Provider<UserExerciseRepository> userExerciseRepositoryProvider;

  private final Provider<UserFatigueRepository> userFatigueRepositoryProvider;

  public UseCaseModule_ProvideGetUserWorkoutWithExercisesFactory(
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider,
      Provider<UserExerciseRepository> userExerciseRepositoryProvider,
      Provider<UserFatigueRepository> userFatigueRepositoryProvider) {
    this.userWorkoutRepositoryProvider = userWorkoutRepositoryProvider;
    this.userExerciseRepositoryProvider = userExerciseRepositoryProvider;
    this.userFatigueRepositoryProvider = userFatigueRepositoryProvider;
  }

  @Override
  public GetCompleteUserWorkout get() {
    // The workout repository is resolved first, then exercise, then fatigue; an exception in one
    // stops the rest.
    return provideGetUserWorkoutWithExercises(userWorkoutRepositoryProvider.get(), userExerciseRepositoryProvider.get(), userFatigueRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetUserWorkoutWithExercisesFactory create(
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider,
      Provider<UserExerciseRepository> userExerciseRepositoryProvider,
      Provider<UserFatigueRepository> userFatigueRepositoryProvider) {
    return new UseCaseModule_ProvideGetUserWorkoutWithExercisesFactory(userWorkoutRepositoryProvider, userExerciseRepositoryProvider, userFatigueRepositoryProvider);
  }

  // The static form lets a caller that already holds the three repositories build the use case
  // without going through Providers.
  public static GetCompleteUserWorkout provideGetUserWorkoutWithExercises(
      UserWorkoutRepository userWorkoutRepository, UserExerciseRepository userExerciseRepository,
      UserFatigueRepository userFatigueRepository) {
    // checkNotNullFromProvides throws a NullPointerException if UseCaseModule's method returns
    // null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetUserWorkoutWithExercises(userWorkoutRepository, userExerciseRepository, userFatigueRepository));
  }
}
