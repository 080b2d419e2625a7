/*
 * Builds a new GroupIdViewModel on every get() call. It takes one UserRepository from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.gartenia.cancerexercise.ui.groupId;

import com.gartenia.datalayer.repositories.interfacies.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GroupIdViewModel_Factory implements Factory<GroupIdViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GroupIdViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GroupIdViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GroupIdViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new GroupIdViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Builds the view model directly from a repository the caller already has, bypassing the
   * provider.
   */
  public static GroupIdViewModel newInstance(UserRepository userRepository) {
    return new GroupIdViewModel(userRepository);
  }
}
