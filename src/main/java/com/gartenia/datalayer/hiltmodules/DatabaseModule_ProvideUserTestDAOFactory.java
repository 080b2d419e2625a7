/*
 * Produces a UserTestDAO from the UserDatabase. get() pulls the database from its provider and
 * passes it to DatabaseModule.INSTANCE, which must return a non-null value.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.daos.UserTestDAO;
import com.gartenia.datalayer.databases.UserDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideUserTestDAOFactory implements Factory<UserTestDAO> {
  private final Provider<UserDatabase> dbProvider;

  public DatabaseModule_ProvideUserTestDAOFactory(
      Provider<UserDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserTestDAO get() {
    // The database is resolved per call, and the factory keeps no database of its own.
    return provideUserTestDAO(dbProvider.get());
  }

  public static DatabaseModule_ProvideUserTestDAOFactory create(
      Provider<UserDatabase> dbProvider) {
    return new DatabaseModule_ProvideUserTestDAOFactory(dbProvider);
  }

  public static UserTestDAO provideUserTestDAO(UserDatabase db) {
    // A null DAO from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserTestDAO(db));
  }
}
