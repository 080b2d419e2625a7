/*
 * Builds the app's single Room database and exposes its DAOs to Hilt. The database is @Singleton
 * in the application component, while the DAO providers are unscoped, so every DAO injection calls
 * back into that one database instance. Repositories in RepositoryModule receive these DAOs rather
 * than the database itself.
 */
package com.gartenia.datalayer.hiltmodules

import android.content.Context

import androidx.room.Room

import com.gartenia.datalayer.daos.UserCheckinDAO
import com.gartenia.datalayer.daos.UserCustomExerciseNameDAO
import com.gartenia.datalayer.daos.UserDAO
import com.gartenia.datalayer.daos.UserExerciseDAO
import com.gartenia.datalayer.daos.UserFatigueDAO
import com.gartenia.datalayer.daos.UserTestDAO
import com.gartenia.datalayer.daos.UserVitalsDAO
import com.gartenia.datalayer.daos.UserWorkoutDAO
import com.gartenia.datalayer.databases.UserDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext applicationContext: Context
    ): UserDatabase {
        // The name cancer_exercise_user_db identifies the on-disk database file. Changing it would
        // make Room open a new database file and leave existing user data behind in the old one.
        return Room.databaseBuilder(
            applicationContext,
            UserDatabase::class.java,
            "cancer_exercise_user_db"
        )
            .addMigrations(
                UserDatabase.FourToFiveMigrationMigration,
                UserDatabase.FiveToSixMigration,
                UserDatabase.SixToSevenMigration,
                UserDatabase.SevenToEightMigration,
                UserDatabase.EightToNineMigration,
                UserDatabase.NineToTenMigration,
                UserDatabase.TenToElevenMigration
            )
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    fun provideUserDAO(db: UserDatabase): UserDAO {
        return db.userDAO()
    }

    @Provides
    fun provideUserCheckinDAO(db: UserDatabase): UserCheckinDAO {
        return db.userCheckinDAO()
    }

    @Provides
    fun provideUserExerciseDAO(db: UserDatabase): UserExerciseDAO {
        return db.userExerciseDAO()
    }

    @Provides
    fun provideUserFatigueDAO(db: UserDatabase): UserFatigueDAO {
        return db.userFatigueDAO()
    }

    @Provides
    fun provideUserTestDAO(db: UserDatabase): UserTestDAO {
        return db.userTestDAO()
    }

    @Provides
    fun provideUserWorkoutDAO(db: UserDatabase): UserWorkoutDAO {
        return db.userWorkoutDAO()
    }

    @Provides
    fun provideUserVitalsDAO(db: UserDatabase): UserVitalsDAO {
        return db.userVitalsDAO()
    }

    @Provides
    fun provideUserCustomExerciseNameRepository(db: UserDatabase): UserCustomExerciseNameDAO {
        return db.userCustomExerciseNameDAO()
    }
}
