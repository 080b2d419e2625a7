/*
 * Builds a UserCheckinRepository from a UserCheckinDAO and a UserCheckinCacheInterface, with no
 * Context involved. Both inputs are taken from providers when get() runs and passed to
 * RepositoryModule.INSTANCE. The static provideUserCheckinRepository does the delegation, so
 * callers that already hold a DAO and a cache can use it directly.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.caches.interfaces.UserCheckinCacheInterface;
import com.gartenia.datalayer.daos.UserCheckinDAO;
import com.gartenia.datalayer.repositories.interfacies.UserCheckinRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideUserCheckinRepositoryFactory implements Factory<UserCheckinRepository> {
  // Resolving the DAO through a provider means the database behind it is reached only when a
  // repository is requested.
  private final Provider<UserCheckinDAO> userCheckinDAOProvider;

  private final Provider<UserCheckinCacheInterface> userCheckinCacheProvider;

  public RepositoryModule_ProvideUserCheckinRepositoryFactory(
      Provider<UserCheckinDAO> userCheckinDAOProvider,
      Provider<UserCheckinCacheInterface> userCheckinCacheProvider) {
    this.userCheckinDAOProvider = userCheckinDAOProvider;
    this.userCheckinCacheProvider = userCheckinCacheProvider;
  }

  @Override
  public UserCheckinRepository get() {
    // The DAO is fetched before the cache because Java evaluates arguments left to right.
    return provideUserCheckinRepository(userCheckinDAOProvider.get(), userCheckinCacheProvider.get());
  }

  public static RepositoryModule_ProvideUserCheckinRepositoryFactory create(
      Provider<UserCheckinDAO> userCheckinDAOProvider,
      Provider<UserCheckinCacheInterface> userCheckinCacheProvider) {
    // Each call makes a new factory around the given DAO and cache providers.
    return new RepositoryModule_ProvideUserCheckinRepositoryFactory(userCheckinDAOProvider, userCheckinCacheProvider);
  }

  public static UserCheckinRepository provideUserCheckinRepository(
      UserCheckinDAO userCheckinDAO, UserCheckinCacheInterface userCheckinCache) {
    // A null result from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserCheckinRepository(userCheckinDAO, userCheckinCache));
  }
}
