/*
 * Builds CancerExerciseWarningViewModel instances for the dependency graph. The graph calls create
 * once with a UserRepository provider. Each later get then takes a repository from that provider
 * and passes it to newInstance, which calls the view model constructor directly.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerExerciseWarning;

import com.gartenia.datalayer.repositories.interfacies.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CancerExerciseWarningViewModel_Factory implements Factory<CancerExerciseWarningViewModel> {
  // Kept for the factory's whole life and queried on every get, so whether view models share a
  // repository depends on the provider's scope.
  private final Provider<UserRepository> userRepositoryProvider;

  public CancerExerciseWarningViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CancerExerciseWarningViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static CancerExerciseWarningViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new CancerExerciseWarningViewModel_Factory(userRepositoryProvider);
  }

  public static CancerExerciseWarningViewModel newInstance(UserRepository userRepository) {
    return new CancerExerciseWarningViewModel(userRepository);
  }
}
