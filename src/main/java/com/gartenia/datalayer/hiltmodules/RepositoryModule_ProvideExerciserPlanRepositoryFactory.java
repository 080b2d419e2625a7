/*
 * Builds an ExerciserPlanRepository from the application Context and an
 * ExerciserPlanDataCacheInterface. Both come from providers when a repository is requested and are
 * passed to RepositoryModule.INSTANCE. get() only resolves the two providers and delegates to the
 * static provideExerciserPlanRepository, which callers holding both values can use directly.
 */
package com.gartenia.datalayer.hiltmodules;

import android.content.Context;

import com.gartenia.datalayer.caches.interfaces.ExerciserPlanDataCacheInterface;
import com.gartenia.datalayer.repositories.interfacies.ExerciserPlanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideExerciserPlanRepositoryFactory implements Factory<ExerciserPlanRepository> {
  private final Provider<Context> applicationContextProvider;

  // Storing the provider rather than a cache defers the choice of cache instance to its supplier.
  private final Provider<ExerciserPlanDataCacheInterface> exerciserPlanDataCacheProvider;

  public RepositoryModule_ProvideExerciserPlanRepositoryFactory(
      Provider<Context> applicationContextProvider,
      Provider<ExerciserPlanDataCacheInterface> exerciserPlanDataCacheProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.exerciserPlanDataCacheProvider = exerciserPlanDataCacheProvider;
  }

  @Override
  public ExerciserPlanRepository get() {
    // Arguments are evaluated left to right, so the Context provider is queried before the cache
    // provider on each request.
    return provideExerciserPlanRepository(applicationContextProvider.get(), exerciserPlanDataCacheProvider.get());
  }

  public static RepositoryModule_ProvideExerciserPlanRepositoryFactory create(
      Provider<Context> applicationContextProvider,
      Provider<ExerciserPlanDataCacheInterface> exerciserPlanDataCacheProvider) {
    // Every call wraps the given providers in a new factory.
    return new RepositoryModule_ProvideExerciserPlanRepositoryFactory(applicationContextProvider, exerciserPlanDataCacheProvider);
  }

  public static ExerciserPlanRepository provideExerciserPlanRepository(
      Context applicationContext, ExerciserPlanDataCacheInterface exerciserPlanDataCache) {
    // A null repository from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideExerciserPlanRepository(applicationContext, exerciserPlanDataCache));
  }
}
