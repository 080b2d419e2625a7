/*
 * Produces a GetPostTreatmentExerciseNotificationConfig from a UserRepository, a
 * GetAllTreatmentDates use case and a UserWorkoutRepository. One of its dependencies is another
 * use case, so a get() here can set off the construction of GetAllTreatmentDates and of the
 * repository it needs, depending on how that Provider is wired. get() resolves the three
 * dependencies in the order user repository, treatment dates, workout repository. It then hands
 * them to UseCaseModule.INSTANCE through the static provide method, which null-checks the result.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.repositories.interfacies.UserRepository;
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository;
import com.gartenia.datalayer.usecase.GetAllTreatmentDates;
import com.gartenia.datalayer.usecase.GetPostTreatmentExerciseNotificationConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideGetPostTreatmentExerciseNotificationConfigFactory implements Factory<GetPostTreatmentExerciseNotificationConfig> {
  private final Provider<UserRepository> userRepositoryProvider;

  // This use case is held like any other dependency; the factory neither knows nor controls
  // whether the provider returns a shared or a new instance.
  private final Provider<GetAllTreatmentDates> getAllTreatmentDatesProvider;

  private final Provider<UserWorkoutRepository> userWorkoutRepositoryProvider;

  public UseCaseModule_ProvideGetPostTreatmentExerciseNotificationConfigFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetAllTreatmentDates> getAllTreatmentDatesProvider,
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getAllTreatmentDatesProvider = getAllTreatmentDatesProvider;
    this.userWorkoutRepositoryProvider = userWorkoutRepositoryProvider;
  }

  @Override
  public GetPostTreatmentExerciseNotificationConfig get() {
    // Left-to-right evaluation means the user repository is resolved before GetAllTreatmentDates,
    // and a failure there prevents the later two lookups.
    return provideGetPostTreatmentExerciseNotificationConfig(userRepositoryProvider.get(), getAllTreatmentDatesProvider.get(), userWorkoutRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetPostTreatmentExerciseNotificationConfigFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetAllTreatmentDates> getAllTreatmentDatesProvider,
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider) {
    return new UseCaseModule_ProvideGetPostTreatmentExerciseNotificationConfigFactory(userRepositoryProvider, getAllTreatmentDatesProvider, userWorkoutRepositoryProvider);
  }

  public static GetPostTreatmentExerciseNotificationConfig provideGetPostTreatmentExerciseNotificationConfig(
      UserRepository userRepository, GetAllTreatmentDates getAllTreatmentDates,
      UserWorkoutRepository userWorkoutRepository) {
    // The module call is wrapped in checkNotNullFromProvides, so a null config object never
    // reaches callers.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetPostTreatmentExerciseNotificationConfig(userRepository, getAllTreatmentDates, userWorkoutRepository));
  }
}
