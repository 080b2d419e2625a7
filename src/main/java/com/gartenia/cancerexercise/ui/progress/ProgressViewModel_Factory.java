/*
 * Builds ProgressViewModel instances by pulling a UserRepository, a UserTestRepository and a
 * UserVitalsRepository from three providers each time get is called. The providers are captured
 * once, through the constructor or the static create method. get resolves them and passes the
 * results to newInstance, which is the only place the view model's constructor is called.
 */
package com.gartenia.cancerexercise.ui.progress;

import com.gartenia.datalayer.repositories.interfacies.UserRepository;
import com.gartenia.datalayer.repositories.interfacies.UserTestRepository;
import com.gartenia.datalayer.repositories.interfacies.UserVitalsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProgressViewModel_Factory implements Factory<ProgressViewModel> {
  /**
   * Each provider is held for the factory's lifetime and queried again on every get, so no
   * resolved repository is stored here.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserTestRepository> userTestRepositoryProvider;

  private final Provider<UserVitalsRepository> userVitalsRepositoryProvider;

  public ProgressViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserTestRepository> userTestRepositoryProvider,
      Provider<UserVitalsRepository> userVitalsRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userTestRepositoryProvider = userTestRepositoryProvider;
    this.userVitalsRepositoryProvider = userVitalsRepositoryProvider;
  }

  @Override
  public ProgressViewModel get() {
    // Java evaluates arguments left to right, so if one provider throws, the later ones are never
    // queried and no view model is built.
    return newInstance(userRepositoryProvider.get(), userTestRepositoryProvider.get(), userVitalsRepositoryProvider.get());
  }

  public static ProgressViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserTestRepository> userTestRepositoryProvider,
      Provider<UserVitalsRepository> userVitalsRepositoryProvider) {
    return new ProgressViewModel_Factory(userRepositoryProvider, userTestRepositoryProvider, userVitalsRepositoryProvider);
  }

  /**
   * Static, so callers that already hold the three repositories can build the view model without
   * creating a factory.
   */
  public static ProgressViewModel newInstance(UserRepository userRepository,
      UserTestRepository userTestRepository, UserVitalsRepository userVitalsRepository) {
    return new ProgressViewModel(userRepository, userTestRepository, userVitalsRepository);
  }
}
