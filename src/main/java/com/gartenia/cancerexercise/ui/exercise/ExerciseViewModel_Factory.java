/*
 * Builds ExerciseViewModel objects for Dagger from ten providers, one per constructor parameter.
 * The create method wraps the providers in a factory. Each call to get asks every provider for a
 * value in constructor order and hands the results to newInstance, which calls the constructor
 * directly. No view model is cached here, so each get yields a separate instance. Whether the
 * dependencies are shared is left to each provider's own scoping.
 */
package com.gartenia.cancerexercise.ui.exercise;

import com.gartenia.cancerexercise.managers.AppUsageNotificationsManagerInterface;
import com.gartenia.cancerexercise.managers.CurrentExerciseDataManagerInterface;
import com.gartenia.cancerexercise.managers.ExerciseAlertManagerInterface;
import com.gartenia.datalayer.preferences.PreferencesUtil;
import com.gartenia.datalayer.repositories.interfacies.ExerciseDetailsRepository;
import com.gartenia.datalayer.repositories.interfacies.ExerciserPlanRepository;
import com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository;
import com.gartenia.datalayer.repositories.interfacies.UserRepository;
import com.gartenia.datalayer.usecase.CheckForNewExerciseProgressNotification;
import com.gartenia.datalayer.usecase.SaveCompleteUserWorkout;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExerciseViewModel_Factory implements Factory<ExerciseViewModel> {
  // The ten provider fields are assigned once in the constructor and never reassigned, and they
  // are the factory's only state. Each one is asked for a value only inside get, once per view
  // model built.
  private final Provider<ExerciseDetailsRepository> exerciseDetailsRepositoryProvider;

  private final Provider<ExerciserPlanRepository> exerciserPlanRepositoryProvider;

  private final Provider<ExerciseAlertManagerInterface> exerciseAlertManagerProvider;

  private final Provider<AppUsageNotificationsManagerInterface> appUsageNotificationsManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurrentExerciseDataManagerInterface> currentExerciseDataManagerProvider;

  // The field is named fatigueRepositoryProvider, but its value reaches newInstance as
  // userFatigueRepository; only the names differ, because the value is passed by position.
  private final Provider<UserFatigueRepository> fatigueRepositoryProvider;

  // Typed to SaveCompleteUserWorkout, whereas DeveloperViewModel_Factory asks for the concrete
  // SaveCompleteUserWorkoutImpl. The two view models therefore resolve the save dependency through
  // different bindings.
  private final Provider<SaveCompleteUserWorkout> saveCompleteUserWorkoutProvider;

  private final Provider<CheckForNewExerciseProgressNotification> checkForNewExerciseProgressNotificationProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  // Parameters follow the field order, which must stay aligned with newInstance and the
  // ExerciseViewModel constructor, because every hand-off between them is positional.
  public ExerciseViewModel_Factory(
      Provider<ExerciseDetailsRepository> exerciseDetailsRepositoryProvider,
      Provider<ExerciserPlanRepository> exerciserPlanRepositoryProvider,
      Provider<ExerciseAlertManagerInterface> exerciseAlertManagerProvider,
      Provider<AppUsageNotificationsManagerInterface> appUsageNotificationsManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentExerciseDataManagerInterface> currentExerciseDataManagerProvider,
      Provider<UserFatigueRepository> fatigueRepositoryProvider,
      Provider<SaveCompleteUserWorkout> saveCompleteUserWorkoutProvider,
      Provider<CheckForNewExerciseProgressNotification> checkForNewExerciseProgressNotificationProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    this.exerciseDetailsRepositoryProvider = exerciseDetailsRepositoryProvider;
    this.exerciserPlanRepositoryProvider = exerciserPlanRepositoryProvider;
    this.exerciseAlertManagerProvider = exerciseAlertManagerProvider;
    this.appUsageNotificationsManagerProvider = appUsageNotificationsManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentExerciseDataManagerProvider = currentExerciseDataManagerProvider;
    this.fatigueRepositoryProvider = fatigueRepositoryProvider;
    this.saveCompleteUserWorkoutProvider = saveCompleteUserWorkoutProvider;
    this.checkForNewExerciseProgressNotificationProvider = checkForNewExerciseProgressNotificationProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  @Override
  public ExerciseViewModel get() {
    // All ten provider calls run left to right before the constructor, so building one view model
    // creates its dependencies in this order. An exception from any provider ends get without
    // returning a view model.
    return newInstance(exerciseDetailsRepositoryProvider.get(), exerciserPlanRepositoryProvider.get(), exerciseAlertManagerProvider.get(), appUsageNotificationsManagerProvider.get(), userRepositoryProvider.get(), currentExerciseDataManagerProvider.get(), fatigueRepositoryProvider.get(), saveCompleteUserWorkoutProvider.get(), checkForNewExerciseProgressNotificationProvider.get(), preferencesUtilProvider.get());
  }

  // Same effect as the public constructor, but exposed as a static entry point taking the ten
  // providers in the same order.
  public static ExerciseViewModel_Factory create(
      Provider<ExerciseDetailsRepository> exerciseDetailsRepositoryProvider,
      Provider<ExerciserPlanRepository> exerciserPlanRepositoryProvider,
      Provider<ExerciseAlertManagerInterface> exerciseAlertManagerProvider,
      Provider<AppUsageNotificationsManagerInterface> appUsageNotificationsManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentExerciseDataManagerInterface> currentExerciseDataManagerProvider,
      Provider<UserFatigueRepository> fatigueRepositoryProvider,
      Provider<SaveCompleteUserWorkout> saveCompleteUserWorkoutProvider,
      Provider<CheckForNewExerciseProgressNotification> checkForNewExerciseProgressNotificationProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    return new ExerciseViewModel_Factory(exerciseDetailsRepositoryProvider, exerciserPlanRepositoryProvider, exerciseAlertManagerProvider, appUsageNotificationsManagerProvider, userRepositoryProvider, currentExerciseDataManagerProvider, fatigueRepositoryProvider, saveCompleteUserWorkoutProvider, checkForNewExerciseProgressNotificationProvider, preferencesUtilProvider);
  }

  // Static and independent of the provider fields, so code already holding all ten dependencies
  // can build a view model without a factory.
  public static ExerciseViewModel newInstance(
      ExerciseDetailsRepository exerciseDetailsRepository,
      ExerciserPlanRepository exerciserPlanRepository,
      ExerciseAlertManagerInterface exerciseAlertManager,
      AppUsageNotificationsManagerInterface appUsageNotificationsManager,
      UserRepository userRepository,
      CurrentExerciseDataManagerInterface currentExerciseDataManager,
      UserFatigueRepository userFatigueRepository,
      SaveCompleteUserWorkout saveCompleteUserWorkout,
      CheckForNewExerciseProgressNotification checkForNewExerciseProgressNotification,
      PreferencesUtil preferencesUtil) {
    // Forwards each argument by position with no null or other checks.
    return new ExerciseViewModel(exerciseDetailsRepository, exerciserPlanRepository, exerciseAlertManager, appUsageNotificationsManager, userRepository, currentExerciseDataManager, userFatigueRepository, saveCompleteUserWorkout, checkForNewExerciseProgressNotification, preferencesUtil);
  }
}
