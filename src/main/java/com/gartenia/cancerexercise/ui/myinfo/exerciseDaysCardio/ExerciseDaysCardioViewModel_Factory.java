/*
 * Supplies ExerciseDaysCardioViewModel to Dagger. The factory stores a Provider of UserRepository,
 * and each get() takes a repository from it and passes it to newInstance, which calls the view
 * model's constructor.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseDaysCardio;

import com.gartenia.datalayer.repositories.interfacies.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExerciseDaysCardioViewModel_Factory implements Factory<ExerciseDaysCardioViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ExerciseDaysCardioViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ExerciseDaysCardioViewModel get() {
    // The provider is asked again on every call, so whether view models share one repository
    // depends on how that provider is scoped.
    return newInstance(userRepositoryProvider.get());
  }

  public static ExerciseDaysCardioViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ExerciseDaysCardioViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Lets callers build the view model from a repository they already hold, bypassing the provider.
   */
  public static ExerciseDaysCardioViewModel newInstance(UserRepository userRepository) {
    return new ExerciseDaysCardioViewModel(userRepository);
  }
}
