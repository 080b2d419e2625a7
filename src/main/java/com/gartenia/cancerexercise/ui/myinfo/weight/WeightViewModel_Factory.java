/*
 * Builds WeightViewModel instances for Dagger: create wraps a UserRepository provider, and each
 * get call pulls a repository from it and passes it to newInstance, which calls the constructor.
 */
package com.gartenia.cancerexercise.ui.myinfo.weight;

import com.gartenia.datalayer.repositories.interfacies.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WeightViewModel_Factory implements Factory<WeightViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public WeightViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public WeightViewModel get() {
    // Every call builds a fresh view model, and no instance is kept.
    return newInstance(userRepositoryProvider.get());
  }

  public static WeightViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new WeightViewModel_Factory(userRepositoryProvider);
  }

  public static WeightViewModel newInstance(UserRepository userRepository) {
    return new WeightViewModel(userRepository);
  }
}
