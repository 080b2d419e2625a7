/*
 * Builds AddExerciseResistanceViewModel instances for dependency injection from four dependencies:
 * the custom exercise name repository, the user exercise repository, the GetCompleteUserWorkout
 * use case and PreferencesUtil. The constructor only stores their providers. Each get() resolves
 * all four and hands them to newInstance, which calls the ViewModel constructor in the same order.
 * create() is a static alternative to the constructor.
 */
package com.gartenia.cancerexercise.ui.add.exercise.resistance;

import com.gartenia.datalayer.preferences.PreferencesUtil;
import com.gartenia.datalayer.repositories.interfacies.UserCustomExerciseNameRepository;
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository;
import com.gartenia.datalayer.usecase.GetCompleteUserWorkout;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddExerciseResistanceViewModel_Factory implements Factory<AddExerciseResistanceViewModel> {
  private final Provider<UserCustomExerciseNameRepository> userCustomExerciseNameRepositoryProvider;

  private final Provider<UserExerciseRepository> userExerciseRepositoryProvider;

  private final Provider<GetCompleteUserWorkout> getCompleteUserWorkoutProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  /**
   * All four providers must be non-null by the time get() runs, because each one is dereferenced
   * there without checks.
   */
  public AddExerciseResistanceViewModel_Factory(
      Provider<UserCustomExerciseNameRepository> userCustomExerciseNameRepositoryProvider,
      Provider<UserExerciseRepository> userExerciseRepositoryProvider,
      Provider<GetCompleteUserWorkout> getCompleteUserWorkoutProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    this.userCustomExerciseNameRepositoryProvider = userCustomExerciseNameRepositoryProvider;
    this.userExerciseRepositoryProvider = userExerciseRepositoryProvider;
    this.getCompleteUserWorkoutProvider = getCompleteUserWorkoutProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  @Override
  public AddExerciseResistanceViewModel get() {
    // Arguments are resolved left to right. If one provider throws, the later providers are not
    // called and no ViewModel is built. Each successful call yields a new ViewModel.
    return newInstance(userCustomExerciseNameRepositoryProvider.get(), userExerciseRepositoryProvider.get(), getCompleteUserWorkoutProvider.get(), preferencesUtilProvider.get());
  }

  public static AddExerciseResistanceViewModel_Factory create(
      Provider<UserCustomExerciseNameRepository> userCustomExerciseNameRepositoryProvider,
      Provider<UserExerciseRepository> userExerciseRepositoryProvider,
      Provider<GetCompleteUserWorkout> getCompleteUserWorkoutProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    return new AddExerciseResistanceViewModel_Factory(userCustomExerciseNameRepositoryProvider, userExerciseRepositoryProvider, getCompleteUserWorkoutProvider, preferencesUtilProvider);
  }

  /**
   * Can be called without a factory, for example to build the ViewModel directly from dependencies
   * that were made by hand.
   */
  public static AddExerciseResistanceViewModel newInstance(
      UserCustomExerciseNameRepository userCustomExerciseNameRepository,
      UserExerciseRepository userExerciseRepository, GetCompleteUserWorkout getCompleteUserWorkout,
      PreferencesUtil preferencesUtil) {
    return new AddExerciseResistanceViewModel(userCustomExerciseNameRepository, userExerciseRepository, getCompleteUserWorkout, preferencesUtil);
  }
}
