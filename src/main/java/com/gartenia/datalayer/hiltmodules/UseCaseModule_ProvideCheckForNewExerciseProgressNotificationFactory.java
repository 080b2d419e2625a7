/*
 * Supplies a CheckForNewExerciseProgressNotification use case that needs a
 * PreferenceUtilInterface, a UserRepository and a UserWorkoutRepository. The two repositories are
 * themselves dependencies resolved through Providers, so a get() here can trigger the chains that
 * build them. get() resolves preferences, user repository and workout repository in that order,
 * then the static provideCheckForNewExerciseProgressNotification asks UseCaseModule.INSTANCE for
 * the use case and rejects null. No use case instance is stored between calls.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;
import com.gartenia.datalayer.repositories.interfacies.UserRepository;
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository;
import com.gartenia.datalayer.usecase.CheckForNewExerciseProgressNotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideCheckForNewExerciseProgressNotificationFactory implements Factory<CheckForNewExerciseProgressNotification> {
  // Holding Providers rather than instances defers building each dependency until get() and lets
  // each provider decide whether to reuse an instance.
  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserWorkoutRepository> userWorkoutRepositoryProvider;

  public UseCaseModule_ProvideCheckForNewExerciseProgressNotificationFactory(
      Provider<PreferenceUtilInterface> preferenceUtilProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userWorkoutRepositoryProvider = userWorkoutRepositoryProvider;
  }

  @Override
  public CheckForNewExerciseProgressNotification get() {
    // Resolution order follows the argument list; if the preference provider throws, neither
    // repository is requested.
    return provideCheckForNewExerciseProgressNotification(preferenceUtilProvider.get(), userRepositoryProvider.get(), userWorkoutRepositoryProvider.get());
  }

  // create is a static alternative to the constructor that takes the same three Providers in the
  // same order.
  public static UseCaseModule_ProvideCheckForNewExerciseProgressNotificationFactory create(
      Provider<PreferenceUtilInterface> preferenceUtilProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider) {
    return new UseCaseModule_ProvideCheckForNewExerciseProgressNotificationFactory(preferenceUtilProvider, userRepositoryProvider, userWorkoutRepositoryProvider);
  }

  public static CheckForNewExerciseProgressNotification provideCheckForNewExerciseProgressNotification(
      PreferenceUtilInterface preferenceUtil, UserRepository userRepository,
      UserWorkoutRepository userWorkoutRepository) {
    // checkNotNullFromProvides throws a NullPointerException if UseCaseModule returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideCheckForNewExerciseProgressNotification(preferenceUtil, userRepository, userWorkoutRepository));
  }
}
