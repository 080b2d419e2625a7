/*
 * Produces a UserDAO from the UserDatabase. get() resolves the database through its provider and
 * forwards it to DatabaseModule.INSTANCE, which must return a non-null DAO.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.daos.UserDAO;
import com.gartenia.datalayer.databases.UserDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideUserDAOFactory implements Factory<UserDAO> {
  private final Provider<UserDatabase> dbProvider;

  public DatabaseModule_ProvideUserDAOFactory(
      Provider<UserDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDAO get() {
    // The database is looked up on each call, so the factory holds no database between requests.
    return provideUserDAO(dbProvider.get());
  }

  public static DatabaseModule_ProvideUserDAOFactory create(
      Provider<UserDatabase> dbProvider) {
    return new DatabaseModule_ProvideUserDAOFactory(dbProvider);
  }

  public static UserDAO provideUserDAO(UserDatabase db) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserDAO(db));
  }
}
