/*
 * Builds a DeleteCompleteUserWorkout use case from three repositories (workout, exercise and
 * fatigue) plus a PreferenceUtilInterface. Each dependency sits behind a Provider and is resolved
 * only when get() runs, in the order workout, exercise, fatigue, preferences. The resolved values
 * go to the static provideDeleteCompleteUserWorkout, which calls UseCaseModule.INSTANCE and
 * null-checks the result. Resolving the repositories can in turn build their DAOs and caches
 * through their own providers. The factory keeps no state besides the four Providers.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository;
import com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository;
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository;
import com.gartenia.datalayer.usecase.DeleteCompleteUserWorkout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideDeleteCompleteUserWorkoutFactory implements Factory<DeleteCompleteUserWorkout> {
  // The four Provider fields are set once in the constructor and never change, so every get()
  // draws from the same sources.
  private final Provider<UserWorkoutRepository> userWorkoutRepositoryProvider;

  private final Provider<UserExerciseRepository> userExerciseRepositoryProvider;

  private final Provider<UserFatigueRepository> userFatigueRepositoryProvider;

  private final Provider<PreferenceUtilInterface> preferencesUtilProvider;

  public UseCaseModule_ProvideDeleteCompleteUserWorkoutFactory(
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
  public DeleteCompleteUserWorkout get() {
    // The four arguments are evaluated left to right; an exception from any provider skips the
    // later providers and the module call.
    return provideDeleteCompleteUserWorkout(userWorkoutRepositoryProvider.get(), userExerciseRepositoryProvider.get(), userFatigueRepositoryProvider.get(), preferencesUtilProvider.get());
  }

  // create takes the four Providers in the same order as the constructor and simply wraps them.
  public static UseCaseModule_ProvideDeleteCompleteUserWorkoutFactory create(
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider,
      Provider<UserExerciseRepository> userExerciseRepositoryProvider,
      Provider<UserFatigueRepository> userFatigueRepositoryProvider,
      Provider<PreferenceUtilInterface> preferencesUtilProvider) {
    return new UseCaseModule_ProvideDeleteCompleteUserWorkoutFactory(userWorkoutRepositoryProvider, userExerciseRepositoryProvider, userFatigueRepositoryProvider, preferencesUtilProvider);
  }

  public static DeleteCompleteUserWorkout provideDeleteCompleteUserWorkout(
      UserWorkoutRepository userWorkoutRepository, UserExerciseRepository userExerciseRepository,
      UserFatigueRepository userFatigueRepository, PreferenceUtilInterface preferencesUtil) {
    // The module receives the arguments positionally, so the order here must match UseCaseModule's
    // parameter list; the types all differ, so a swap would fail to compile.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideDeleteCompleteUserWorkout(userWorkoutRepository, userExerciseRepository, userFatigueRepository, preferencesUtil));
  }
}
