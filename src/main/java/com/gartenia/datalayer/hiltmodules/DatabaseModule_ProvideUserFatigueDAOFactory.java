/*
 * Produces a UserFatigueDAO from the UserDatabase. get() resolves the database through its
 * provider and forwards it to DatabaseModule.INSTANCE, which must not return null.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.daos.UserFatigueDAO;
import com.gartenia.datalayer.databases.UserDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideUserFatigueDAOFactory implements Factory<UserFatigueDAO> {
  private final Provider<UserDatabase> dbProvider;

  public DatabaseModule_ProvideUserFatigueDAOFactory(
      Provider<UserDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserFatigueDAO get() {
    // The provider is asked each time, so the factory itself never keeps a database.
    return provideUserFatigueDAO(dbProvider.get());
  }

  public static DatabaseModule_ProvideUserFatigueDAOFactory create(
      Provider<UserDatabase> dbProvider) {
    return new DatabaseModule_ProvideUserFatigueDAOFactory(dbProvider);
  }

  public static UserFatigueDAO provideUserFatigueDAO(UserDatabase db) {
    // If the module returns null, this throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserFatigueDAO(db));
  }
}
