/*
 * Builds CurrentExerciseDataManager objects from seven providers: repositories for exercise plans,
 * workouts, users, check-ins and fatigue, a GetAllTreatmentDates use case and an application
 * Context. Creating the factory only stores the providers. Each dependency is requested later,
 * when get runs, and get then forwards the resolved values to newInstance, which calls the
 * manager's constructor. The order of the parameters is the same in the constructor, create, get
 * and newInstance, with the Context in last place here rather than first.
 */
package com.gartenia.cancerexercise.managers;

import android.content.Context;

import com.gartenia.datalayer.repositories.interfacies.ExerciserPlanRepository;
import com.gartenia.datalayer.repositories.interfacies.UserCheckinRepository;
import com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository;
import com.gartenia.datalayer.repositories.interfacies.UserRepository;
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository;
import com.gartenia.datalayer.usecase.GetAllTreatmentDates;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CurrentExerciseDataManager_Factory implements Factory<CurrentExerciseDataManager> {
  /**
   * The fields hold the providers themselves, not resolved repositories, so each get call may
   * receive whatever instance the provider supplies at that moment.
   */
  private final Provider<ExerciserPlanRepository> exerciserPlanRepositoryProvider;

  private final Provider<UserWorkoutRepository> userWorkoutRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserCheckinRepository> userCheckinRepositoryProvider;

  private final Provider<UserFatigueRepository> fatigueRepositoryProvider;

  private final Provider<GetAllTreatmentDates> getAllTreatmentDatesProvider;

  private final Provider<Context> applicationContextProvider;

  public CurrentExerciseDataManager_Factory(
      Provider<ExerciserPlanRepository> exerciserPlanRepositoryProvider,
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserCheckinRepository> userCheckinRepositoryProvider,
      Provider<UserFatigueRepository> fatigueRepositoryProvider,
      Provider<GetAllTreatmentDates> getAllTreatmentDatesProvider,
      Provider<Context> applicationContextProvider) {
    this.exerciserPlanRepositoryProvider = exerciserPlanRepositoryProvider;
    this.userWorkoutRepositoryProvider = userWorkoutRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userCheckinRepositoryProvider = userCheckinRepositoryProvider;
    this.fatigueRepositoryProvider = fatigueRepositoryProvider;
    this.getAllTreatmentDatesProvider = getAllTreatmentDatesProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Calls every provider once and builds a new manager from the results. No manager is stored, so
   * two calls give two separate objects.
   */
  @Override
  public CurrentExerciseDataManager get() {
    return newInstance(exerciserPlanRepositoryProvider.get(), userWorkoutRepositoryProvider.get(), userRepositoryProvider.get(), userCheckinRepositoryProvider.get(), fatigueRepositoryProvider.get(), getAllTreatmentDatesProvider.get(), applicationContextProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same seven providers in the same order.
   */
  public static CurrentExerciseDataManager_Factory create(
      Provider<ExerciserPlanRepository> exerciserPlanRepositoryProvider,
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserCheckinRepository> userCheckinRepositoryProvider,
      Provider<UserFatigueRepository> fatigueRepositoryProvider,
      Provider<GetAllTreatmentDates> getAllTreatmentDatesProvider,
      Provider<Context> applicationContextProvider) {
    return new CurrentExerciseDataManager_Factory(exerciserPlanRepositoryProvider, userWorkoutRepositoryProvider, userRepositoryProvider, userCheckinRepositoryProvider, fatigueRepositoryProvider, getAllTreatmentDatesProvider, applicationContextProvider);
  }

  /**
   * Lets a caller pass already resolved repositories, the use case and a Context. The order here
   * must match CurrentExerciseDataManager's constructor because get passes values by position.
   */
  public static CurrentExerciseDataManager newInstance(
      ExerciserPlanRepository exerciserPlanRepository,
      UserWorkoutRepository userWorkoutRepository, UserRepository userRepository,
      UserCheckinRepository userCheckinRepository,
      UserFatigueRepository fatigueRepository, GetAllTreatmentDates getAllTreatmentDates,
      Context applicationContext) {
    return new CurrentExerciseDataManager(exerciserPlanRepository, userWorkoutRepository, userRepository, userCheckinRepository, fatigueRepository, getAllTreatmentDates, applicationContext);
  }
}
