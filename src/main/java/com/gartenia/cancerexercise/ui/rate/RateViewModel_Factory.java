/*
 * Builds a RateViewModel from a single UserRepository, which is resolved through the provider
 * passed to the constructor or to create.
 */
package com.gartenia.cancerexercise.ui.rate;

import com.gartenia.datalayer.repositories.interfacies.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RateViewModel_Factory implements Factory<RateViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public RateViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RateViewModel get() {
    // Queries the provider on every call and builds a new view model each time; nothing is cached
    // by this factory.
    return newInstance(userRepositoryProvider.get());
  }

  public static RateViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new RateViewModel_Factory(userRepositoryProvider);
  }

  public static RateViewModel newInstance(UserRepository userRepository) {
    return new RateViewModel(userRepository);
  }
}
