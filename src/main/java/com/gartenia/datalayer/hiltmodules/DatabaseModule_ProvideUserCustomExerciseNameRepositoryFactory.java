/*
 * Produces a UserCustomExerciseNameDAO from the UserDatabase. get() takes the database from its
 * provider and passes it to DatabaseModule.INSTANCE.provideUserCustomExerciseNameRepository, which
 * must not return null.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.daos.UserCustomExerciseNameDAO;
import com.gartenia.datalayer.databases.UserDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideUserCustomExerciseNameRepositoryFactory implements Factory<UserCustomExerciseNameDAO> {
  // The database is drawn from this provider each time, never stored.
  private final Provider<UserDatabase> dbProvider;

  public DatabaseModule_ProvideUserCustomExerciseNameRepositoryFactory(
      Provider<UserDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserCustomExerciseNameDAO get() {
    // The return type is the DAO, not a repository, whatever the method name says.
    return provideUserCustomExerciseNameRepository(dbProvider.get());
  }

  public static DatabaseModule_ProvideUserCustomExerciseNameRepositoryFactory create(
      Provider<UserDatabase> dbProvider) {
    return new DatabaseModule_ProvideUserCustomExerciseNameRepositoryFactory(dbProvider);
  }

  public static UserCustomExerciseNameDAO provideUserCustomExerciseNameRepository(UserDatabase db) {
    // A null DAO from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserCustomExerciseNameRepository(db));
  }
}
