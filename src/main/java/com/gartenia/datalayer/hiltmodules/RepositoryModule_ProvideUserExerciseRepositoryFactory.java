/*
 * Builds a UserExerciseRepository on demand from a UserExerciseDAO and a
 * UserExerciseCacheInterface. Both are held as Providers and are only resolved when get() runs.
 * get() takes the DAO first and then the cache, and passes them to the static
 * provideUserExerciseRepository, which asks RepositoryModule.INSTANCE for the repository and
 * rejects a null result. Nothing is stored between calls, so every get() asks the module again.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.caches.interfaces.UserExerciseCacheInterface;
import com.gartenia.datalayer.daos.UserExerciseDAO;
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideUserExerciseRepositoryFactory implements Factory<UserExerciseRepository> {
  private final Provider<UserExerciseDAO> userExerciseDAOProvider;

  private final Provider<UserExerciseCacheInterface> userExerciseCacheProvider;

  public RepositoryModule_ProvideUserExerciseRepositoryFactory(
      Provider<UserExerciseDAO> userExerciseDAOProvider,
      Provider<UserExerciseCacheInterface> userExerciseCacheProvider) {
    this.userExerciseDAOProvider = userExerciseDAOProvider;
    this.userExerciseCacheProvider = userExerciseCacheProvider;
  }

  @Override
  public UserExerciseRepository get() {
    // Java evaluates arguments left to right, so if the DAO provider throws, the cache provider
    // and the module are never reached.
    return provideUserExerciseRepository(userExerciseDAOProvider.get(), userExerciseCacheProvider.get());
  }

  public static RepositoryModule_ProvideUserExerciseRepositoryFactory create(
      Provider<UserExerciseDAO> userExerciseDAOProvider,
      Provider<UserExerciseCacheInterface> userExerciseCacheProvider) {
    return new RepositoryModule_ProvideUserExerciseRepositoryFactory(userExerciseDAOProvider, userExerciseCacheProvider);
  }

  public static UserExerciseRepository provideUserExerciseRepository(
      UserExerciseDAO userExerciseDAO, UserExerciseCacheInterface userExerciseCache) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserExerciseRepository(userExerciseDAO, userExerciseCache));
  }
}
