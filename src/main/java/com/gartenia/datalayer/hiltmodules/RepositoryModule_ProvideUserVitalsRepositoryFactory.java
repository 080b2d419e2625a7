/*
 * Assembles a UserVitalsRepository from a UserVitalsDAO and a UserVitalsCacheInterface. Both
 * dependencies are kept as Providers and resolved, DAO first, on each get(). The static
 * provideUserVitalsRepository does the actual work by calling RepositoryModule.INSTANCE and
 * null-checking what it returns. Because nothing is cached here, two get() calls yield whatever
 * the module returns on each call.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.caches.interfaces.UserVitalsCacheInterface;
import com.gartenia.datalayer.daos.UserVitalsDAO;
import com.gartenia.datalayer.repositories.interfacies.UserVitalsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideUserVitalsRepositoryFactory implements Factory<UserVitalsRepository> {
  private final Provider<UserVitalsDAO> userVitalsDAOProvider;

  private final Provider<UserVitalsCacheInterface> userVitalsCacheProvider;

  public RepositoryModule_ProvideUserVitalsRepositoryFactory(
      Provider<UserVitalsDAO> userVitalsDAOProvider,
      Provider<UserVitalsCacheInterface> userVitalsCacheProvider) {
    this.userVitalsDAOProvider = userVitalsDAOProvider;
    this.userVitalsCacheProvider = userVitalsCacheProvider;
  }

  @Override
  public UserVitalsRepository get() {
    // If the DAO provider fails, the cache provider is never asked and no repository is built.
    return provideUserVitalsRepository(userVitalsDAOProvider.get(), userVitalsCacheProvider.get());
  }

  public static RepositoryModule_ProvideUserVitalsRepositoryFactory create(
      Provider<UserVitalsDAO> userVitalsDAOProvider,
      Provider<UserVitalsCacheInterface> userVitalsCacheProvider) {
    return new RepositoryModule_ProvideUserVitalsRepositoryFactory(userVitalsDAOProvider, userVitalsCacheProvider);
  }

  public static UserVitalsRepository provideUserVitalsRepository(
      UserVitalsDAO userVitalsDAO, UserVitalsCacheInterface userVitalsCache) {
    // A null returned by the module method is rejected with a NullPointerException rather than
    // passed on.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserVitalsRepository(userVitalsDAO, userVitalsCache));
  }
}
