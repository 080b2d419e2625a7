/*
 * Builds an ExerciseDetailsRepository from two inputs, the application Context and an
 * ExerciseDetailsCacheInterface. Both are drawn from providers at request time and passed to
 * RepositoryModule.INSTANCE. The static provideExerciseDetailsRepository lets code that already
 * holds both values skip the providers, and get() is a thin wrapper around it.
 */
package com.gartenia.datalayer.hiltmodules;

import android.content.Context;

import com.gartenia.datalayer.caches.interfaces.ExerciseDetailsCacheInterface;
import com.gartenia.datalayer.repositories.interfacies.ExerciseDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideExerciseDetailsRepositoryFactory implements Factory<ExerciseDetailsRepository> {
  private final Provider<Context> applicationContextProvider;

  // This is held as a provider, not a cache, so the cache instance that arrives is decided by
  // whoever supplied the provider.
  private final Provider<ExerciseDetailsCacheInterface> exerciseDetailsCacheProvider;

  public RepositoryModule_ProvideExerciseDetailsRepositoryFactory(
      Provider<Context> applicationContextProvider,
      Provider<ExerciseDetailsCacheInterface> exerciseDetailsCacheProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.exerciseDetailsCacheProvider = exerciseDetailsCacheProvider;
  }

  @Override
  public ExerciseDetailsRepository get() {
    // Java evaluates arguments left to right, so on every call the Context is fetched before the
    // cache.
    return provideExerciseDetailsRepository(applicationContextProvider.get(), exerciseDetailsCacheProvider.get());
  }

  public static RepositoryModule_ProvideExerciseDetailsRepositoryFactory create(
      Provider<Context> applicationContextProvider,
      Provider<ExerciseDetailsCacheInterface> exerciseDetailsCacheProvider) {
    // Each call builds a fresh factory around the two providers given.
    return new RepositoryModule_ProvideExerciseDetailsRepositoryFactory(applicationContextProvider, exerciseDetailsCacheProvider);
  }

  public static ExerciseDetailsRepository provideExerciseDetailsRepository(
      Context applicationContext, ExerciseDetailsCacheInterface exerciseDetailsCache) {
    // If the module returns null, a NullPointerException is thrown instead of a repository being
    // returned.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideExerciseDetailsRepository(applicationContext, exerciseDetailsCache));
  }
}
