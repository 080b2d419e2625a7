/*
 * Builds the UserDatabase by taking the application Context from an injected provider and passing
 * it to DatabaseModule.INSTANCE, and rejects a null result.
 */
package com.gartenia.datalayer.hiltmodules;

import android.content.Context;

import com.gartenia.datalayer.databases.UserDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<UserDatabase> {
  // The provider is resolved on each get() rather than at construction, so the Context is fetched
  // only when a database is requested.
  private final Provider<Context> applicationContextProvider;

  public DatabaseModule_ProvideDatabaseFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public UserDatabase get() {
    return provideDatabase(applicationContextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(
      Provider<Context> applicationContextProvider) {
    // Unlike the factories that take no inputs, each call here creates a new factory bound to the
    // given provider.
    return new DatabaseModule_ProvideDatabaseFactory(applicationContextProvider);
  }

  public static UserDatabase provideDatabase(Context applicationContext) {
    // A null database from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(applicationContext));
  }
}
