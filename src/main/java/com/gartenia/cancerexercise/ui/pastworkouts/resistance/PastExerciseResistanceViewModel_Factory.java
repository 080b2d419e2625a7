/*
 * Builds PastExerciseResistanceViewModel objects from four dependencies supplied as Dagger
 * Provider objects. The create method makes a factory that holds the four providers. Each get call
 * then reads every provider and hands the values, in constructor order, to newInstance, which runs
 * the view model constructor. Since newInstance is static, callers that already hold the
 * dependencies can build the view model directly and bypass the providers.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.resistance;

import com.gartenia.datalayer.preferences.PreferencesUtil;
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository;
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository;
import com.gartenia.datalayer.usecase.GetCompleteUserWorkout;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PastExerciseResistanceViewModel_Factory implements Factory<PastExerciseResistanceViewModel> {
  private final Provider<UserExerciseRepository> userExerciseRepositoryProvider;

  private final Provider<UserWorkoutRepository> userWorkoutRepositoryProvider;

  private final Provider<GetCompleteUserWorkout> getCompleteUserWorkoutProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  /**
   * Keeps the providers without invoking them, so dependencies are resolved lazily, at the first
   * get call.
   */
  public PastExerciseResistanceViewModel_Factory(
      Provider<UserExerciseRepository> userExerciseRepositoryProvider,
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider,
      Provider<GetCompleteUserWorkout> getCompleteUserWorkoutProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    this.userExerciseRepositoryProvider = userExerciseRepositoryProvider;
    this.userWorkoutRepositoryProvider = userWorkoutRepositoryProvider;
    this.getCompleteUserWorkoutProvider = getCompleteUserWorkoutProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  @Override
  public PastExerciseResistanceViewModel get() {
    // Providers are read in the order the constructor expects: user exercise repository, user
    // workout repository, GetCompleteUserWorkout, PreferencesUtil. Each call creates a new view
    // model. Whether the injected objects are shared across calls is decided by the providers'
    // scoping, not here.
    return newInstance(userExerciseRepositoryProvider.get(), userWorkoutRepositoryProvider.get(), getCompleteUserWorkoutProvider.get(), preferencesUtilProvider.get());
  }

  public static PastExerciseResistanceViewModel_Factory create(
      Provider<UserExerciseRepository> userExerciseRepositoryProvider,
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider,
      Provider<GetCompleteUserWorkout> getCompleteUserWorkoutProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    return new PastExerciseResistanceViewModel_Factory(userExerciseRepositoryProvider, userWorkoutRepositoryProvider, getCompleteUserWorkoutProvider, preferencesUtilProvider);
  }

  public static PastExerciseResistanceViewModel newInstance(
      UserExerciseRepository userExerciseRepository, UserWorkoutRepository userWorkoutRepository,
      GetCompleteUserWorkout getCompleteUserWorkout, PreferencesUtil preferencesUtil) {
    return new PastExerciseResistanceViewModel(userExerciseRepository, userWorkoutRepository, getCompleteUserWorkout, preferencesUtil);
  }
}
