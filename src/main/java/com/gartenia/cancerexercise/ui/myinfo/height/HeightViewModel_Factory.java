/*
 * Builds HeightViewModel instances for Dagger. create() wraps a UserRepository provider, and each
 * get() takes a repository from it and hands that to newInstance(), which calls the constructor.
 */
package com.gartenia.cancerexercise.ui.myinfo.height;

import com.gartenia.datalayer.repositories.interfacies.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HeightViewModel_Factory implements Factory<HeightViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public HeightViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HeightViewModel get() {
    // The provider is queried on every call, so each get() yields a newly constructed ViewModel.
    return newInstance(userRepositoryProvider.get());
  }

  public static HeightViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new HeightViewModel_Factory(userRepositoryProvider);
  }

  public static HeightViewModel newInstance(UserRepository userRepository) {
    return new HeightViewModel(userRepository);
  }
}
