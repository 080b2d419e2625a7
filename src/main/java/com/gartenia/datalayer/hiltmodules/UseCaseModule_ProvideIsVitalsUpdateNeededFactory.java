/*
 * Supplies a GetVitalsConfig use case from a single UserVitalsRepository. The repository is
 * resolved from its Provider on each get() and passed through provideIsVitalsUpdateNeeded to
 * UseCaseModule.INSTANCE, with null rejected.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.repositories.interfacies.UserVitalsRepository;
import com.gartenia.datalayer.usecase.GetVitalsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideIsVitalsUpdateNeededFactory implements Factory<GetVitalsConfig> {
  private final Provider<UserVitalsRepository> userVitalsRepositoryProvider;

  public UseCaseModule_ProvideIsVitalsUpdateNeededFactory(
      Provider<UserVitalsRepository> userVitalsRepositoryProvider) {
    this.userVitalsRepositoryProvider = userVitalsRepositoryProvider;
  }

  @Override
  public GetVitalsConfig get() {
    // Each call resolves the repository again, so any reuse of it comes from the provider, not
    // from this factory.
    return provideIsVitalsUpdateNeeded(userVitalsRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideIsVitalsUpdateNeededFactory create(
      Provider<UserVitalsRepository> userVitalsRepositoryProvider) {
    return new UseCaseModule_ProvideIsVitalsUpdateNeededFactory(userVitalsRepositoryProvider);
  }

  public static GetVitalsConfig provideIsVitalsUpdateNeeded(
      UserVitalsRepository userVitalsRepository) {
    // checkNotNullFromProvides ensures GetVitalsConfig is never null when handed out.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideIsVitalsUpdateNeeded(userVitalsRepository));
  }
}
