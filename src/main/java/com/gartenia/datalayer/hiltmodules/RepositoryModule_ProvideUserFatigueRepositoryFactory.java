/*
 * Supplies a UserFatigueRepository by resolving a UserFatigueDAO and a UserFatigueCacheInterface
 * from their Providers each time get() is called. It then forwards them to
 * RepositoryModule.INSTANCE through the static provideUserFatigueRepository. The result is
 * null-checked and not cached here, so repeated get() calls reach the module each time. Callers
 * that already hold both dependencies can call the static method directly and skip the Providers.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.caches.interfaces.UserFatigueCacheInterface;
import com.gartenia.datalayer.daos.UserFatigueDAO;
import com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideUserFatigueRepositoryFactory implements Factory<UserFatigueRepository> {
  private final Provider<UserFatigueDAO> userFatigueDAOProvider;

  private final Provider<UserFatigueCacheInterface> userFatigueCacheProvider;

  public RepositoryModule_ProvideUserFatigueRepositoryFactory(
      Provider<UserFatigueDAO> userFatigueDAOProvider,
      Provider<UserFatigueCacheInterface> userFatigueCacheProvider) {
    this.userFatigueDAOProvider = userFatigueDAOProvider;
    this.userFatigueCacheProvider = userFatigueCacheProvider;
  }

  @Override
  public UserFatigueRepository get() {
    // The DAO is resolved before the cache; a failure in the first provider stops the call before
    // the second is touched.
    return provideUserFatigueRepository(userFatigueDAOProvider.get(), userFatigueCacheProvider.get());
  }

  public static RepositoryModule_ProvideUserFatigueRepositoryFactory create(
      Provider<UserFatigueDAO> userFatigueDAOProvider,
      Provider<UserFatigueCacheInterface> userFatigueCacheProvider) {
    return new RepositoryModule_ProvideUserFatigueRepositoryFactory(userFatigueDAOProvider, userFatigueCacheProvider);
  }

  public static UserFatigueRepository provideUserFatigueRepository(
      UserFatigueDAO userFatigueDAO, UserFatigueCacheInterface userFatigueCache) {
    // A null from the module becomes a NullPointerException here instead of a null repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserFatigueRepository(userFatigueDAO, userFatigueCache));
  }
}
