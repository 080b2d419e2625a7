/*
 * Builds a GetSitToStandTestConfig use case through provideIsThirtySecSitToStandUpdateNeeded from
 * a UserRepository and a UserTestRepository. It has the same two dependencies as the
 * six-minute-walk factory, but it uses its own Providers and calls its own module method. get()
 * resolves the user repository and then the test repository, and the result from
 * UseCaseModule.INSTANCE is null-checked. No state is kept beyond the two Providers.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.repositories.interfacies.UserRepository;
import com.gartenia.datalayer.repositories.interfacies.UserTestRepository;
import com.gartenia.datalayer.usecase.GetSitToStandTestConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideIsThirtySecSitToStandUpdateNeededFactory implements Factory<GetSitToStandTestConfig> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserTestRepository> userTestRepositoryProvider;

  public UseCaseModule_ProvideIsThirtySecSitToStandUpdateNeededFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserTestRepository> userTestRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userTestRepositoryProvider = userTestRepositoryProvider;
  }

  @Override
  public GetSitToStandTestConfig get() {
    // Evaluation order is user repository, then test repository; nothing is resolved before this
    // call.
    return provideIsThirtySecSitToStandUpdateNeeded(userRepositoryProvider.get(), userTestRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideIsThirtySecSitToStandUpdateNeededFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserTestRepository> userTestRepositoryProvider) {
    return new UseCaseModule_ProvideIsThirtySecSitToStandUpdateNeededFactory(userRepositoryProvider, userTestRepositoryProvider);
  }

  public static GetSitToStandTestConfig provideIsThirtySecSitToStandUpdateNeeded(
      UserRepository userRepository, UserTestRepository userTestRepository) {
    // A null from UseCaseModule is reported as a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideIsThirtySecSitToStandUpdateNeeded(userRepository, userTestRepository));
  }
}
