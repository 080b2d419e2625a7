/*
 * Builds AddWorkoutViewModel from a UserRepository provider. The factory keeps the provider, and
 * on each get() it asks for a repository and passes it to newInstance().
 */
package com.gartenia.cancerexercise.ui.add.workout;

import com.gartenia.datalayer.repositories.interfacies.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddWorkoutViewModel_Factory implements Factory<AddWorkoutViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AddWorkoutViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AddWorkoutViewModel get() {
    // The provider is read on every call rather than once up front, so each ViewModel gets
    // whatever the provider yields at that moment.
    return newInstance(userRepositoryProvider.get());
  }

  public static AddWorkoutViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AddWorkoutViewModel_Factory(userRepositoryProvider);
  }

  public static AddWorkoutViewModel newInstance(UserRepository userRepository) {
    return new AddWorkoutViewModel(userRepository);
  }
}
