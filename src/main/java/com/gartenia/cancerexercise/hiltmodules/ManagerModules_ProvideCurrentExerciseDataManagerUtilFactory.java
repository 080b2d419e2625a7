/*
 * Builds the CurrentExerciseDataManagerInterface binding from five repositories, the
 * GetAllTreatmentDates use case and the application Context. Each dependency sits behind its own
 * Provider. get() resolves all seven and passes them to
 * ManagerModules.provideCurrentExerciseDataManagerUtil, which must return a non-null value. Here
 * the Context comes last, whereas the notification factory takes it first, so argument order must
 * follow this class's own parameter list.
 */
package com.gartenia.cancerexercise.hiltmodules;

import android.content.Context;

import com.gartenia.cancerexercise.managers.CurrentExerciseDataManagerInterface;
import com.gartenia.datalayer.repositories.interfacies.ExerciserPlanRepository;
import com.gartenia.datalayer.repositories.interfacies.UserCheckinRepository;
import com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository;
import com.gartenia.datalayer.repositories.interfacies.UserRepository;
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository;
import com.gartenia.datalayer.usecase.GetAllTreatmentDates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManagerModules_ProvideCurrentExerciseDataManagerUtilFactory implements Factory<CurrentExerciseDataManagerInterface> {
  // Each provider field is final and set once in the constructor; the factory reads the fields
  // only inside get().
  private final Provider<ExerciserPlanRepository> exerciserPlanRepositoryProvider;

  private final Provider<UserWorkoutRepository> userWorkoutRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserCheckinRepository> userCheckinRepositoryProvider;

  private final Provider<UserFatigueRepository> fatigueRepositoryProvider;

  private final Provider<GetAllTreatmentDates> getAllTreatmentDatesProvider;

  private final Provider<Context> applicationContextProvider;

  // Takes the providers in the same order the module method takes its arguments, and stores them
  // without checking them.
  public ManagerModules_ProvideCurrentExerciseDataManagerUtilFactory(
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

  // Resolves the seven providers in field order on every call and keeps nothing between calls. Any
  // reuse of the manager therefore depends on how the providers and the module behave, not on this
  // class.
  @Override
  public CurrentExerciseDataManagerInterface get() {
    return provideCurrentExerciseDataManagerUtil(exerciserPlanRepositoryProvider.get(), userWorkoutRepositoryProvider.get(), userRepositoryProvider.get(), userCheckinRepositoryProvider.get(), fatigueRepositoryProvider.get(), getAllTreatmentDatesProvider.get(), applicationContextProvider.get());
  }

  // Wraps the constructor; each call yields a separate factory holding the given providers.
  public static ManagerModules_ProvideCurrentExerciseDataManagerUtilFactory create(
      Provider<ExerciserPlanRepository> exerciserPlanRepositoryProvider,
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserCheckinRepository> userCheckinRepositoryProvider,
      Provider<UserFatigueRepository> fatigueRepositoryProvider,
      Provider<GetAllTreatmentDates> getAllTreatmentDatesProvider,
      Provider<Context> applicationContextProvider) {
    return new ManagerModules_ProvideCurrentExerciseDataManagerUtilFactory(exerciserPlanRepositoryProvider, userWorkoutRepositoryProvider, userRepositoryProvider, userCheckinRepositoryProvider, fatigueRepositoryProvider, getAllTreatmentDatesProvider, applicationContextProvider);
  }

  // The parameter sitCurrentWorkoutRepository is the UserWorkoutRepository that get() takes from
  // userWorkoutRepositoryProvider, and it goes to the module in second position. A null from the
  // module raises NullPointerException through checkNotNullFromProvides instead of passing into
  // the object graph.
  public static CurrentExerciseDataManagerInterface provideCurrentExerciseDataManagerUtil(
      ExerciserPlanRepository exerciserPlanRepository,
      UserWorkoutRepository sitCurrentWorkoutRepository, UserRepository userRepository,
      UserCheckinRepository userCheckinRepository, UserFatigueRepository fatigueRepository,
      GetAllTreatmentDates getAllTreatmentDates, Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(ManagerModules.INSTANCE.provideCurrentExerciseDataManagerUtil(exerciserPlanRepository, sitCurrentWorkoutRepository, userRepository, userCheckinRepository, fatigueRepository, getAllTreatmentDates, applicationContext));
  }
}
