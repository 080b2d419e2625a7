/*
 * Produces a UserCheckinDAO from the UserDatabase. get() pulls the database from its provider and
 * hands it to DatabaseModule.INSTANCE, whose result must not be null.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.daos.UserCheckinDAO;
import com.gartenia.datalayer.databases.UserDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideUserCheckinDAOFactory implements Factory<UserCheckinDAO> {
  private final Provider<UserDatabase> dbProvider;

  public DatabaseModule_ProvideUserCheckinDAOFactory(
      Provider<UserDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserCheckinDAO get() {
    // The database provider is consulted on every call, so this factory never holds a database
    // itself.
    return provideUserCheckinDAO(dbProvider.get());
  }

  public static DatabaseModule_ProvideUserCheckinDAOFactory create(
      Provider<UserDatabase> dbProvider) {
    return new DatabaseModule_ProvideUserCheckinDAOFactory(dbProvider);
  }

  public static UserCheckinDAO provideUserCheckinDAO(UserDatabase db) {
    // If the module returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserCheckinDAO(db));
  }
}
