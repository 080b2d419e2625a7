/*
 * Builds a StretchDetailsRepository from the application Context and a
 * StretchDetailsCacheInterface, both resolved from providers at request time and handed to
 * RepositoryModule.INSTANCE. get() delegates to the static provideStretchDetailsRepository, so
 * code that already holds both objects can call that directly and skip the providers.
 */
package com.gartenia.datalayer.hiltmodules;

import android.content.Context;

import com.gartenia.datalayer.caches.interfaces.StretchDetailsCacheInterface;
import com.gartenia.datalayer.repositories.interfacies.StretchDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideStretchDetailsRepositoryFactory implements Factory<StretchDetailsRepository> {
  private final Provider<Context> applicationContextProvider;

  // Kept as a provider, so which cache instance the repository receives is up to the provider's
  // supplier.
  private final Provider<StretchDetailsCacheInterface> stretchDetailsCacheProvider;

  public RepositoryModule_ProvideStretchDetailsRepositoryFactory(
      Provider<Context> applicationContextProvider,
      Provider<StretchDetailsCacheInterface> stretchDetailsCacheProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.stretchDetailsCacheProvider = stretchDetailsCacheProvider;
  }

  @Override
  public StretchDetailsRepository get() {
    // Java evaluates arguments left to right, so the Context is resolved before the cache on every
    // call.
    return provideStretchDetailsRepository(applicationContextProvider.get(), stretchDetailsCacheProvider.get());
  }

  public static RepositoryModule_ProvideStretchDetailsRepositoryFactory create(
      Provider<Context> applicationContextProvider,
      Provider<StretchDetailsCacheInterface> stretchDetailsCacheProvider) {
    // Each call returns a new factory bound to the two providers.
    return new RepositoryModule_ProvideStretchDetailsRepositoryFactory(applicationContextProvider, stretchDetailsCacheProvider);
  }

  public static StretchDetailsRepository provideStretchDetailsRepository(
      Context applicationContext, StretchDetailsCacheInterface stretchDetailsCache) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideStretchDetailsRepository(applicationContext, stretchDetailsCache));
  }
}
