/*
 * Builds a fresh AgeViewModel on each get() call. It fetches one UserRepository from the provider
 * stored at construction and hands it to newInstance.
 */
package com.gartenia.cancerexercise.ui.myinfo.age;

import com.gartenia.datalayer.repositories.interfacies.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AgeViewModel_Factory implements Factory<AgeViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AgeViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AgeViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static AgeViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new AgeViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository, with no provider
   * involved.
   */
  public static AgeViewModel newInstance(UserRepository userRepository) {
    return new AgeViewModel(userRepository);
  }
}
