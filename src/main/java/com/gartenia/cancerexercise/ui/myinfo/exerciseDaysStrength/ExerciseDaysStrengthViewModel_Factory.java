/*
 * Supplies ExerciseDaysStrengthViewModel to Dagger. The factory keeps a Provider of
 * UserRepository; get() pulls a repository from it on each call and hands it to newInstance, which
 * runs the constructor.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseDaysStrength;

import com.gartenia.datalayer.repositories.interfacies.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExerciseDaysStrengthViewModel_Factory implements Factory<ExerciseDaysStrengthViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ExerciseDaysStrengthViewModel_Factory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ExerciseDaysStrengthViewModel get() {
    // A new view model is built on every call; the repository may or may not be shared, depending
    // on the provider's scope.
    return newInstance(userRepositoryProvider.get());
  }

  public static ExerciseDaysStrengthViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ExerciseDaysStrengthViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Static so it can build the view model directly from an existing repository, without a factory
   * instance.
   */
  public static ExerciseDaysStrengthViewModel newInstance(UserRepository userRepository) {
    return new ExerciseDaysStrengthViewModel(userRepository);
  }
}
