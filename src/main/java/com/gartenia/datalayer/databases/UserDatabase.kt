/*
 * Declares the user database: Room supplies a concrete subclass that implements one accessor per
 * DAO. The companion holds hand-written migrations, one per version step from 4 up to 11, each
 * running plain SQL on the open database. Room chains the migrations whose start and end versions
 * link the stored version to the current one, and runs them in that order. Each step therefore
 * assumes the tables left by the step before it.
 */
package com.gartenia.datalayer.databases

import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.gartenia.datalayer.daos.UserCheckinDAO
import com.gartenia.datalayer.daos.UserCustomExerciseNameDAO
import com.gartenia.datalayer.daos.UserDAO
import com.gartenia.datalayer.daos.UserExerciseDAO
import com.gartenia.datalayer.daos.UserFatigueDAO
import com.gartenia.datalayer.daos.UserTestDAO
import com.gartenia.datalayer.daos.UserVitalsDAO
import com.gartenia.datalayer.daos.UserWorkoutDAO

abstract class UserDatabase: RoomDatabase() {
    abstract fun userDAO(): UserDAO
    abstract fun userWorkoutDAO(): UserWorkoutDAO
    abstract fun userFatigueDAO(): UserFatigueDAO
    abstract fun userExerciseDAO(): UserExerciseDAO
    abstract fun userTestDAO(): UserTestDAO
    abstract fun userVitalsDAO(): UserVitalsDAO
    abstract fun userCheckinDAO(): UserCheckinDAO
    abstract fun userCustomExerciseNameDAO(): UserCustomExerciseNameDAO

    companion object {
        /**
         * Creates UserVitals with an autoincrement id, a required user_id and nullable
         * measurements, plus one index each on id and user_id. IF NOT EXISTS lets it run where the
         * table already exists.
         */
        val FourToFiveMigrationMigration = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserVitals` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `blood_pressure_systolic` INTEGER, `blood_pressure_diastolic` INTEGER, `waist_measurement` REAL)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserVitals_id` ON `UserVitals` (`id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserVitals_user_id` ON `UserVitals` (`user_id`)")
            }
        }
        val FiveToSixMigration = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite won't add a NOT NULL column without a default, so existing vitals rows
                // get date 1.
                db.execSQL("ALTER TABLE `UserVitals` ADD `date` INTEGER NOT NULL DEFAULT 1")
            }
        }
        val SixToSevenMigration = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `UserExercise` ADD `exercise_name` TEXT")
            }
        }
        val SevenToEightMigration = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserCustomExerciseName` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserCustomExerciseName_id` ON `UserCustomExerciseName` (`id`)")
                // The table starts with only its id, and both added columns are NOT NULL, so any
                // existing rows get an empty name and workout_type 1.
                db.execSQL("ALTER TABLE `UserCustomExerciseName` ADD `name` TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE `UserCustomExerciseName` ADD `workout_type` INTEGER NOT NULL DEFAULT 1")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserCustomExerciseName_workout_type` ON `UserCustomExerciseName` (`workout_type`)")
            }
        }
        val EightToNineMigration = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Both columns are nullable, so existing workouts read them as NULL.
                db.execSQL("ALTER TABLE `UserWorkout` ADD `intensity_value` INTEGER")
                db.execSQL("ALTER TABLE `UserWorkout` ADD `pre_workout_fatigue_id` INTEGER")
            }
        }
        val NineToTenMigration = object : Migration(9, 10) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `UserExercise` ADD `distance` REAL")
            }
        }
        val TenToElevenMigration = object : Migration(10, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `UserVitals` ADD `weight` REAL")
            }
        }
    }

    /**
     * The 3-to-4 auto-migration creates one of these and calls its onPostMigrate after its own
     * statements.
     */
    class ThreeToFourMigrationMigration: AutoMigrationSpec {
        // do nothing
    }
}
