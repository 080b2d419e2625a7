/*
 * Builds CancerTypeViewModel instances for the dependency graph. create wraps a UserRepository
 * provider, and each get takes that provider's current result and passes it to newInstance, which
 * calls the constructor.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerType;

import com.gartenia.datalayer.repositories.interfacies.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CancerTypeViewModel_Factory implements Factory<CancerTypeViewModel> {
  // Queried on every get, so whether view models share a repository depends on how this provider
  // is scoped.
  private final Provider<UserRepository> userRepositoryProvider;

  public CancerTypeViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CancerTypeViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static CancerTypeViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new CancerTypeViewModel_Factory(userRepositoryProvider);
  }

  public static CancerTypeViewModel newInstance(UserRepository userRepository) {
    return new CancerTypeViewModel(userRepository);
  }
}
