/*
 * Builds GenderChoiceViewModel instances for Dagger. create() wraps a UserRepository provider in
 * this factory, and each get() asks that provider for a repository and hands it to newInstance(),
 * which calls the constructor.
 */
package com.gartenia.cancerexercise.ui.myinfo.gender;

import com.gartenia.datalayer.repositories.interfacies.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GenderChoiceViewModel_Factory implements Factory<GenderChoiceViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GenderChoiceViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GenderChoiceViewModel get() {
    // The provider is queried on every call, so each get() returns a newly constructed ViewModel.
    return newInstance(userRepositoryProvider.get());
  }

  public static GenderChoiceViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GenderChoiceViewModel_Factory(userRepositoryProvider);
  }

  public static GenderChoiceViewModel newInstance(UserRepository userRepository) {
    return new GenderChoiceViewModel(userRepository);
  }
}
