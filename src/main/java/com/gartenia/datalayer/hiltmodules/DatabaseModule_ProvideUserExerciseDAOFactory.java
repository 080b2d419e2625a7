/*
 * Produces a UserExerciseDAO from the UserDatabase. get() fetches the database from its provider
 * on each call and passes it to DatabaseModule.INSTANCE, whose result must not be null.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.daos.UserExerciseDAO;
import com.gartenia.datalayer.databases.UserDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideUserExerciseDAOFactory implements Factory<UserExerciseDAO> {
  private final Provider<UserDatabase> dbProvider;

  public DatabaseModule_ProvideUserExerciseDAOFactory(
      Provider<UserDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserExerciseDAO get() {
    // The database must be resolvable before a DAO can be made, because it is the only input.
    return provideUserExerciseDAO(dbProvider.get());
  }

  public static DatabaseModule_ProvideUserExerciseDAOFactory create(
      Provider<UserDatabase> dbProvider) {
    return new DatabaseModule_ProvideUserExerciseDAOFactory(dbProvider);
  }

  public static UserExerciseDAO provideUserExerciseDAO(UserDatabase db) {
    // A null result from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserExerciseDAO(db));
  }
}
