/*
 * Produces a UserVitalsDAO from the UserDatabase. get() obtains the database from its provider and
 * passes it to DatabaseModule.INSTANCE, whose result must not be null.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.daos.UserVitalsDAO;
import com.gartenia.datalayer.databases.UserDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideUserVitalsDAOFactory implements Factory<UserVitalsDAO> {
  private final Provider<UserDatabase> dbProvider;

  public DatabaseModule_ProvideUserVitalsDAOFactory(
      Provider<UserDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserVitalsDAO get() {
    // Every call resolves the database again, so nothing is held between requests.
    return provideUserVitalsDAO(dbProvider.get());
  }

  public static DatabaseModule_ProvideUserVitalsDAOFactory create(
      Provider<UserDatabase> dbProvider) {
    return new DatabaseModule_ProvideUserVitalsDAOFactory(dbProvider);
  }

  public static UserVitalsDAO provideUserVitalsDAO(UserDatabase db) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserVitalsDAO(db));
  }
}
