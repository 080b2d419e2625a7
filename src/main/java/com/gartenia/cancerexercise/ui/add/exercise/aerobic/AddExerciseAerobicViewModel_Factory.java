/*
 * Builds AddExerciseAerobicViewModel objects for dependency injection from four dependencies: a
 * custom exercise name repository, a user exercise repository, the GetCompleteUserWorkout use case
 * and PreferencesUtil. The constructor and create() only store the four providers. Each get()
 * resolves all four and passes them to newInstance, which calls the view model constructor with
 * them in the same order.
 */
package com.gartenia.cancerexercise.ui.add.exercise.aerobic;

import com.gartenia.datalayer.preferences.PreferencesUtil;
import com.gartenia.datalayer.repositories.interfacies.UserCustomExerciseNameRepository;
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository;
import com.gartenia.datalayer.usecase.GetCompleteUserWorkout;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddExerciseAerobicViewModel_Factory implements Factory<AddExerciseAerobicViewModel> {
  private final Provider<UserCustomExerciseNameRepository> userCustomExerciseNameRepositoryProvider;

  private final Provider<UserExerciseRepository> userExerciseRepositoryProvider;

  private final Provider<GetCompleteUserWorkout> getCompleteUserWorkoutProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  public AddExerciseAerobicViewModel_Factory(
      Provider<UserCustomExerciseNameRepository> userCustomExerciseNameRepositoryProvider,
      Provider<UserExerciseRepository> userExerciseRepositoryProvider,
      Provider<GetCompleteUserWorkout> getCompleteUserWorkoutProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    // Storing providers rather than instances defers resolution. A binding that fails or is
    // expensive is not touched until a view model is actually requested.
    this.userCustomExerciseNameRepositoryProvider = userCustomExerciseNameRepositoryProvider;
    this.userExerciseRepositoryProvider = userExerciseRepositoryProvider;
    this.getCompleteUserWorkoutProvider = getCompleteUserWorkoutProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  @Override
  public AddExerciseAerobicViewModel get() {
    // The providers are resolved left to right in argument order, once per call. Two calls to
    // get() therefore query each provider twice, and sharing of instances depends on each
    // provider's own binding.
    return newInstance(userCustomExerciseNameRepositoryProvider.get(), userExerciseRepositoryProvider.get(), getCompleteUserWorkoutProvider.get(), preferencesUtilProvider.get());
  }

  /**
   * The parameters are identical to the constructor's and are passed through in the same order.
   */
  public static AddExerciseAerobicViewModel_Factory create(
      Provider<UserCustomExerciseNameRepository> userCustomExerciseNameRepositoryProvider,
      Provider<UserExerciseRepository> userExerciseRepositoryProvider,
      Provider<GetCompleteUserWorkout> getCompleteUserWorkoutProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    return new AddExerciseAerobicViewModel_Factory(userCustomExerciseNameRepositoryProvider, userExerciseRepositoryProvider, getCompleteUserWorkoutProvider, preferencesUtilProvider);
  }

  public static AddExerciseAerobicViewModel newInstance(
      UserCustomExerciseNameRepository userCustomExerciseNameRepository,
      UserExerciseRepository userExerciseRepository, GetCompleteUserWorkout getCompleteUserWorkout,
      PreferencesUtil preferencesUtil) {
    // The argument order matches the constructor's parameter list. Since all four parameter types
    // differ, any mismatch fails to compile rather than mixing up dependencies.
    return new AddExerciseAerobicViewModel(userCustomExerciseNameRepository, userExerciseRepository, getCompleteUserWorkout, preferencesUtil);
  }
}
