/*
 * Creates a UserTestRepository whenever get() is called, from a UserTestDAO and a
 * UserTestCacheInterface obtained from their Providers at that moment. Both values go through the
 * static provideUserTestRepository to RepositoryModule.INSTANCE, and a null result is turned into
 * an exception. No result is remembered between calls.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.caches.interfaces.UserTestCacheInterface;
import com.gartenia.datalayer.daos.UserTestDAO;
import com.gartenia.datalayer.repositories.interfacies.UserTestRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideUserTestRepositoryFactory implements Factory<UserTestRepository> {
  private final Provider<UserTestDAO> userTestDAOProvider;

  private final Provider<UserTestCacheInterface> userTestCacheProvider;

  public RepositoryModule_ProvideUserTestRepositoryFactory(
      Provider<UserTestDAO> userTestDAOProvider,
      Provider<UserTestCacheInterface> userTestCacheProvider) {
    this.userTestDAOProvider = userTestDAOProvider;
    this.userTestCacheProvider = userTestCacheProvider;
  }

  @Override
  public UserTestRepository get() {
    // The DAO is fetched before the cache, and nothing is fetched until this method runs.
    return provideUserTestRepository(userTestDAOProvider.get(), userTestCacheProvider.get());
  }

  public static RepositoryModule_ProvideUserTestRepositoryFactory create(
      Provider<UserTestDAO> userTestDAOProvider,
      Provider<UserTestCacheInterface> userTestCacheProvider) {
    return new RepositoryModule_ProvideUserTestRepositoryFactory(userTestDAOProvider, userTestCacheProvider);
  }

  public static UserTestRepository provideUserTestRepository(
      UserTestDAO userTestDAO, UserTestCacheInterface userTestCache) {
    // checkNotNullFromProvides guarantees a non-null repository or a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserTestRepository(userTestDAO, userTestCache));
  }
}
