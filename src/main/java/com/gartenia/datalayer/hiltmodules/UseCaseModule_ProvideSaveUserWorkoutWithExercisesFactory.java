/*
 * Produces a SaveCompleteUserWorkout use case, through provideSaveUserWorkoutWithExercises, from
 * the workout, exercise and fatigue repositories and a PreferenceUtilInterface. It needs the same
 * four dependencies in the same order as the DeleteCompleteUserWorkout factory, but it keeps its
 * own Providers. get() resolves workout, exercise, fatigue and then preferences, and the static
 * method passes them to UseCaseModule.INSTANCE and null-checks the result. Resolving a repository
 * may build its DAO and cache through their providers first. Nothing besides the four Providers is
 * stored, so each get() asks the module again.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository;
import com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository;
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository;
import com.gartenia.datalayer.usecase.SaveCompleteUserWorkout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideSaveUserWorkoutWithExercisesFactory implements Factory<SaveCompleteUserWorkout> {
  // Providers are kept instead of instances so that nothing is built when the factory itself is
  // constructed.
  private final Provider<UserWorkoutRepository> userWorkoutRepositoryProvider;

  private final Provider<UserExerciseRepository> userExerciseRepositoryProvider;

  private final Provider<UserFatigueRepository> userFatigueRepositoryProvider;

  private final Provider<PreferenceUtilInterface> preferencesUtilProvider;

  public UseCaseModule_ProvideSaveUserWorkoutWithExercisesFactory(
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider,
      Provider<UserExerciseRepository> userExerciseRepositoryProvider,
      Provider<UserFatigueRepository> userFatigueRepositoryProvider,
      Provider<PreferenceUtilInterface> preferencesUtilProvider) {
    this.userWorkoutRepositoryProvider = userWorkoutRepositoryProvider;
    this.userExerciseRepositoryProvider = userExerciseRepositoryProvider;
    this.userFatigueRepositoryProvider = userFatigueRepositoryProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  @Override
  public SaveCompleteUserWorkout get() {
    // Arguments are resolved strictly left to right; if the fatigue repository provider throws,
    // the preference provider and the module are skipped.
    return provideSaveUserWorkoutWithExercises(userWorkoutRepositoryProvider.get(), userExerciseRepositoryProvider.get(), userFatigueRepositoryProvider.get(), preferencesUtilProvider.get());
  }

  // create mirrors the constructor's parameter order exactly.
  public static UseCaseModule_ProvideSaveUserWorkoutWithExercisesFactory create(
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider,
      Provider<UserExerciseRepository> userExerciseRepositoryProvider,
      Provider<UserFatigueRepository> userFatigueRepositoryProvider,
      Provider<PreferenceUtilInterface> preferencesUtilProvider) {
    return new UseCaseModule_ProvideSaveUserWorkoutWithExercisesFactory(userWorkoutRepositoryProvider, userExerciseRepositoryProvider, userFatigueRepositoryProvider, preferencesUtilProvider);
  }

  public static SaveCompleteUserWorkout provideSaveUserWorkoutWithExercises(
      UserWorkoutRepository userWorkoutRepository, UserExerciseRepository userExerciseRepository,
      UserFatigueRepository userFatigueRepository, PreferenceUtilInterface preferencesUtil) {
    // The module's result passes through checkNotNullFromProvides, which throws a
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSaveUserWorkoutWithExercises(userWorkoutRepository, userExerciseRepository, userFatigueRepository, preferencesUtil));
  }
}
