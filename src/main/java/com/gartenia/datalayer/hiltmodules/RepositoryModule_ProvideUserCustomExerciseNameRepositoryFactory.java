/*
 * Builds a UserCustomExerciseNameRepository from three inputs: the application Context, a
 * UserCustomExerciseNameDAO and a UserCustomExerciseNameCacheInterface. All three are held as
 * providers and resolved only when get() runs, then passed to RepositoryModule.INSTANCE. The
 * static provideUserCustomExerciseNameRepository does the actual delegation, so code that already
 * holds the three values can call it without any providers.
 */
package com.gartenia.datalayer.hiltmodules;

import android.content.Context;

import com.gartenia.datalayer.caches.interfaces.UserCustomExerciseNameCacheInterface;
import com.gartenia.datalayer.daos.UserCustomExerciseNameDAO;
import com.gartenia.datalayer.repositories.interfacies.UserCustomExerciseNameRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideUserCustomExerciseNameRepositoryFactory implements Factory<UserCustomExerciseNameRepository> {
  private final Provider<Context> applicationContextProvider;

  // The DAO is reached through a provider, so it is obtained only when a repository is requested
  // and never at construction.
  private final Provider<UserCustomExerciseNameDAO> userCustomExerciseNameDAOProvider;

  // Held as a provider, so the cache instance that arrives depends on the provider's supplier, not
  // on this class.
  private final Provider<UserCustomExerciseNameCacheInterface> userCustomExerciseNameCacheProvider;

  public RepositoryModule_ProvideUserCustomExerciseNameRepositoryFactory(
      Provider<Context> applicationContextProvider,
      Provider<UserCustomExerciseNameDAO> userCustomExerciseNameDAOProvider,
      Provider<UserCustomExerciseNameCacheInterface> userCustomExerciseNameCacheProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.userCustomExerciseNameDAOProvider = userCustomExerciseNameDAOProvider;
    this.userCustomExerciseNameCacheProvider = userCustomExerciseNameCacheProvider;
  }

  @Override
  public UserCustomExerciseNameRepository get() {
    // Java evaluates arguments left to right, so each call resolves the Context, then the DAO,
    // then the cache. Any failure in an earlier provider stops the later ones from being queried.
    return provideUserCustomExerciseNameRepository(applicationContextProvider.get(), userCustomExerciseNameDAOProvider.get(), userCustomExerciseNameCacheProvider.get());
  }

  public static RepositoryModule_ProvideUserCustomExerciseNameRepositoryFactory create(
      Provider<Context> applicationContextProvider,
      Provider<UserCustomExerciseNameDAO> userCustomExerciseNameDAOProvider,
      Provider<UserCustomExerciseNameCacheInterface> userCustomExerciseNameCacheProvider) {
    // Each call returns a new factory bound to the three providers, in the same order as the
    // constructor parameters.
    return new RepositoryModule_ProvideUserCustomExerciseNameRepositoryFactory(applicationContextProvider, userCustomExerciseNameDAOProvider, userCustomExerciseNameCacheProvider);
  }

  public static UserCustomExerciseNameRepository provideUserCustomExerciseNameRepository(
      Context applicationContext, UserCustomExerciseNameDAO userCustomExerciseNameDAO,
      UserCustomExerciseNameCacheInterface userCustomExerciseNameCache) {
    // If the module returns null, a NullPointerException is thrown instead of a repository being
    // returned.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserCustomExerciseNameRepository(applicationContext, userCustomExerciseNameDAO, userCustomExerciseNameCache));
  }
}
