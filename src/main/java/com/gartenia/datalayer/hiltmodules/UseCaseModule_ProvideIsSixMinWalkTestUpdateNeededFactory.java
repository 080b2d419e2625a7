/*
 * Creates a GetSixMinWalkTestConfig use case through provideIsSixMinWalkTestUpdateNeeded, using a
 * UserRepository and a UserTestRepository. Both are resolved from their Providers when get() runs,
 * user repository first. The static method delegates to UseCaseModule.INSTANCE and null-checks the
 * result. No instance is kept here.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.repositories.interfacies.UserRepository;
import com.gartenia.datalayer.repositories.interfacies.UserTestRepository;
import com.gartenia.datalayer.usecase.GetSixMinWalkTestConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideIsSixMinWalkTestUpdateNeededFactory implements Factory<GetSixMinWalkTestConfig> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserTestRepository> userTestRepositoryProvider;

  public UseCaseModule_ProvideIsSixMinWalkTestUpdateNeededFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserTestRepository> userTestRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userTestRepositoryProvider = userTestRepositoryProvider;
  }

  @Override
  public GetSixMinWalkTestConfig get() {
    // If the user repository provider throws, the test repository is never requested.
    return provideIsSixMinWalkTestUpdateNeeded(userRepositoryProvider.get(), userTestRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideIsSixMinWalkTestUpdateNeededFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserTestRepository> userTestRepositoryProvider) {
    return new UseCaseModule_ProvideIsSixMinWalkTestUpdateNeededFactory(userRepositoryProvider, userTestRepositoryProvider);
  }

  public static GetSixMinWalkTestConfig provideIsSixMinWalkTestUpdateNeeded(
      UserRepository userRepository, UserTestRepository userTestRepository) {
    // The returned GetSixMinWalkTestConfig is guaranteed non-null; a null from the module raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideIsSixMinWalkTestUpdateNeeded(userRepository, userTestRepository));
  }
}
