/*
 * Hands out a UserWorkoutRepository built by RepositoryModule.INSTANCE from a UserWorkoutDAO and a
 * UserWorkoutCacheInterface. The two dependencies stay behind Providers until get() runs, and are
 * then resolved DAO first and passed to the static provideUserWorkoutRepository. That method
 * null-checks the module's result. Nothing is kept between calls, so each get() repeats the whole
 * chain.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.caches.interfaces.UserWorkoutCacheInterface;
import com.gartenia.datalayer.daos.UserWorkoutDAO;
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideUserWorkoutRepositoryFactory implements Factory<UserWorkoutRepository> {
  private final Provider<UserWorkoutDAO> userWorkoutDAOProvider;

  private final Provider<UserWorkoutCacheInterface> userWorkoutCacheProvider;

  public RepositoryModule_ProvideUserWorkoutRepositoryFactory(
      Provider<UserWorkoutDAO> userWorkoutDAOProvider,
      Provider<UserWorkoutCacheInterface> userWorkoutCacheProvider) {
    this.userWorkoutDAOProvider = userWorkoutDAOProvider;
    this.userWorkoutCacheProvider = userWorkoutCacheProvider;
  }

  @Override
  public UserWorkoutRepository get() {
    // Argument evaluation is left to right, so the DAO is always obtained before the cache for a
    // given call.
    return provideUserWorkoutRepository(userWorkoutDAOProvider.get(), userWorkoutCacheProvider.get());
  }

  public static RepositoryModule_ProvideUserWorkoutRepositoryFactory create(
      Provider<UserWorkoutDAO> userWorkoutDAOProvider,
      Provider<UserWorkoutCacheInterface> userWorkoutCacheProvider) {
    return new RepositoryModule_ProvideUserWorkoutRepositoryFactory(userWorkoutDAOProvider, userWorkoutCacheProvider);
  }

  public static UserWorkoutRepository provideUserWorkoutRepository(
      UserWorkoutDAO userWorkoutDAO, UserWorkoutCacheInterface userWorkoutCache) {
    // The null check means a module that returns null fails at this point with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserWorkoutRepository(userWorkoutDAO, userWorkoutCache));
  }
}
