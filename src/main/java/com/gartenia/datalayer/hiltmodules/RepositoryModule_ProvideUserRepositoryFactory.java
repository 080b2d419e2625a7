/*
 * Produces a UserRepository from three dependencies: a UserDAO, a UserCacheInterface and an
 * OnboardingCacheInterface, each held behind its own Provider. get() resolves the three in that
 * order and passes them to the static provideUserRepository. That method delegates to
 * RepositoryModule.INSTANCE and fails with a NullPointerException if the module returns null. The
 * factory keeps no instance of its own, so whether callers share one repository depends on the
 * module and on the providers it is wrapped in.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.caches.interfaces.OnboardingCacheInterface;
import com.gartenia.datalayer.caches.interfaces.UserCacheInterface;
import com.gartenia.datalayer.daos.UserDAO;
import com.gartenia.datalayer.repositories.interfacies.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<UserDAO> userDAOProvider;

  private final Provider<UserCacheInterface> userCacheProvider;

  private final Provider<OnboardingCacheInterface> onboardingCacheProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(
      Provider<UserDAO> userDAOProvider,
      Provider<UserCacheInterface> userCacheProvider,
      Provider<OnboardingCacheInterface> onboardingCacheProvider) {
    this.userDAOProvider = userDAOProvider;
    this.userCacheProvider = userCacheProvider;
    this.onboardingCacheProvider = onboardingCacheProvider;
  }

  @Override
  public UserRepository get() {
    // The arguments are resolved left to right (DAO, user cache, onboarding cache), and an
    // exception in any provider skips the rest and the module call.
    return provideUserRepository(userDAOProvider.get(), userCacheProvider.get(), onboardingCacheProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(
      Provider<UserDAO> userDAOProvider,
      Provider<UserCacheInterface> userCacheProvider,
      Provider<OnboardingCacheInterface> onboardingCacheProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(userDAOProvider, userCacheProvider, onboardingCacheProvider);
  }

  public static UserRepository provideUserRepository(
      UserDAO userDAO, UserCacheInterface userCache, OnboardingCacheInterface onboardingCache) {
    // The argument order must match the module method's parameters; the three types differ, so a
    // mismatch would not compile.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserRepository(userDAO, userCache, onboardingCache));
  }
}
