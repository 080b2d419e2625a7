/*
 * Produces a UserWorkoutDAO from the UserDatabase. get() resolves the database through its
 * provider and forwards it to DatabaseModule.INSTANCE, which must return a non-null DAO.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.daos.UserWorkoutDAO;
import com.gartenia.datalayer.databases.UserDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideUserWorkoutDAOFactory implements Factory<UserWorkoutDAO> {
  private final Provider<UserDatabase> dbProvider;

  public DatabaseModule_ProvideUserWorkoutDAOFactory(
      Provider<UserDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserWorkoutDAO get() {
    // The database provider is consulted on each call, so the factory never holds a database
    // itself.
    return provideUserWorkoutDAO(dbProvider.get());
  }

  public static DatabaseModule_ProvideUserWorkoutDAOFactory create(
      Provider<UserDatabase> dbProvider) {
    return new DatabaseModule_ProvideUserWorkoutDAOFactory(dbProvider);
  }

  public static UserWorkoutDAO provideUserWorkoutDAO(UserDatabase db) {
    // A null result from the module fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserWorkoutDAO(db));
  }
}
