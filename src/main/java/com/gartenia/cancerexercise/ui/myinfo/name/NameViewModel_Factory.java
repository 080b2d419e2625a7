/*
 * Builds NameViewModel instances for Dagger. create() wraps a UserRepository provider, and each
 * get() takes a repository from it and passes it to newInstance(), which calls the constructor.
 */
package com.gartenia.cancerexercise.ui.myinfo.name;

import com.gartenia.datalayer.repositories.interfacies.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NameViewModel_Factory implements Factory<NameViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public NameViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NameViewModel get() {
    // The provider is queried on every call, so every get() yields a new ViewModel.
    return newInstance(userRepositoryProvider.get());
  }

  public static NameViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new NameViewModel_Factory(userRepositoryProvider);
  }

  public static NameViewModel newInstance(UserRepository userRepository) {
    return new NameViewModel(userRepository);
  }
}
