/*
 * Builds ExerciseTestViewModel instances for Dagger from five providers: the exercise-details
 * repository, the alert manager, the user-test-data repository, the user repository and the
 * preferences helper. The constructor or create() stores the providers once. Each later get() call
 * asks every provider for one value and passes the values to newInstance, which calls the view
 * model constructor. Nothing is cached, so two get() calls give two distinct view models.
 */
package com.gartenia.cancerexercise.ui.exercise.test;

import com.gartenia.cancerexercise.managers.ExerciseAlertManager;
import com.gartenia.datalayer.preferences.PreferencesUtil;
import com.gartenia.datalayer.repositories.UserTestDataRepository;
import com.gartenia.datalayer.repositories.interfacies.ExerciseDetailsRepository;
import com.gartenia.datalayer.repositories.interfacies.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExerciseTestViewModel_Factory implements Factory<ExerciseTestViewModel> {
  /**
   * Only the provider is stored at construction, and get() is called on it only when a view model
   * is built, so the repository does not have to exist before then.
   */
  private final Provider<ExerciseDetailsRepository> exerciseDetailsRepositoryProvider;

  private final Provider<ExerciseAlertManager> exerciseAlertManagerProvider;

  private final Provider<UserTestDataRepository> userTestDataRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  public ExerciseTestViewModel_Factory(
      Provider<ExerciseDetailsRepository> exerciseDetailsRepositoryProvider,
      Provider<ExerciseAlertManager> exerciseAlertManagerProvider,
      Provider<UserTestDataRepository> userTestDataRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    this.exerciseDetailsRepositoryProvider = exerciseDetailsRepositoryProvider;
    this.exerciseAlertManagerProvider = exerciseAlertManagerProvider;
    this.userTestDataRepositoryProvider = userTestDataRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  @Override
  public ExerciseTestViewModel get() {
    // Each provider is asked for one value, in the constructor's parameter order. Whether that
    // value is fresh or shared depends on how its type is bound elsewhere in the graph.
    return newInstance(exerciseDetailsRepositoryProvider.get(), exerciseAlertManagerProvider.get(), userTestDataRepositoryProvider.get(), userRepositoryProvider.get(), preferencesUtilProvider.get());
  }

  public static ExerciseTestViewModel_Factory create(
      Provider<ExerciseDetailsRepository> exerciseDetailsRepositoryProvider,
      Provider<ExerciseAlertManager> exerciseAlertManagerProvider,
      Provider<UserTestDataRepository> userTestDataRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    return new ExerciseTestViewModel_Factory(exerciseDetailsRepositoryProvider, exerciseAlertManagerProvider, userTestDataRepositoryProvider, userRepositoryProvider, preferencesUtilProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already holds all five dependencies can build
   * the view model directly.
   */
  public static ExerciseTestViewModel newInstance(
      ExerciseDetailsRepository exerciseDetailsRepository,
      ExerciseAlertManager exerciseAlertManager, UserTestDataRepository userTestDataRepository,
      UserRepository userRepository, PreferencesUtil preferencesUtil) {
    return new ExerciseTestViewModel(exerciseDetailsRepository, exerciseAlertManager, userTestDataRepository, userRepository, preferencesUtil);
  }
}
