/*
 * Builds PastExerciseAerobicViewModel objects from four dependencies that arrive as Dagger
 * Provider objects. A factory is built once through create, which keeps the four providers. Each
 * later get call asks every provider for its value and passes the results, in constructor order,
 * to newInstance, which runs the view model constructor. Because newInstance is static, the
 * constructor can also be reached with ready-made values, without any providers.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.aerobic;

import com.gartenia.datalayer.preferences.PreferencesUtil;
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository;
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository;
import com.gartenia.datalayer.usecase.GetCompleteUserWorkout;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PastExerciseAerobicViewModel_Factory implements Factory<PastExerciseAerobicViewModel> {
  private final Provider<UserExerciseRepository> userExerciseRepositoryProvider;

  private final Provider<UserWorkoutRepository> userWorkoutRepositoryProvider;

  private final Provider<GetCompleteUserWorkout> getCompleteUserWorkoutProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  /**
   * The providers are only stored here and not called, so no dependency is resolved until get
   * runs.
   */
  public PastExerciseAerobicViewModel_Factory(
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
  public PastExerciseAerobicViewModel get() {
    // Providers are read in the order the constructor takes them: user exercise repository, user
    // workout repository, GetCompleteUserWorkout, then PreferencesUtil. Every call constructs a
    // fresh view model. Whether the dependencies are shared between calls depends on how each
    // provider is scoped, not on this class.
    return newInstance(userExerciseRepositoryProvider.get(), userWorkoutRepositoryProvider.get(), getCompleteUserWorkoutProvider.get(), preferencesUtilProvider.get());
  }

  public static PastExerciseAerobicViewModel_Factory create(
      Provider<UserExerciseRepository> userExerciseRepositoryProvider,
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider,
      Provider<GetCompleteUserWorkout> getCompleteUserWorkoutProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    return new PastExerciseAerobicViewModel_Factory(userExerciseRepositoryProvider, userWorkoutRepositoryProvider, getCompleteUserWorkoutProvider, preferencesUtilProvider);
  }

  public static PastExerciseAerobicViewModel newInstance(UserExerciseRepository userExerciseRepository,
      UserWorkoutRepository userWorkoutRepository, GetCompleteUserWorkout getCompleteUserWorkout,
      PreferencesUtil preferencesUtil) {
    return new PastExerciseAerobicViewModel(userExerciseRepository, userWorkoutRepository, getCompleteUserWorkout, preferencesUtil);
  }
}
