/*
 * Builds CancerStageViewModel instances for the dependency graph. create wraps a UserRepository
 * provider, and each get takes a fresh provider result and passes it to newInstance, which calls
 * the constructor.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerStage;

import com.gartenia.datalayer.repositories.interfacies.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CancerStageViewModel_Factory implements Factory<CancerStageViewModel> {
  // Queried on every get, so whether view models share a repository depends on how this provider
  // is scoped.
  private final Provider<UserRepository> userRepositoryProvider;

  public CancerStageViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CancerStageViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static CancerStageViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new CancerStageViewModel_Factory(userRepositoryProvider);
  }

  public static CancerStageViewModel newInstance(UserRepository userRepository) {
    return new CancerStageViewModel(userRepository);
  }
}
