/*
 * Moves the schema from 5 to 6. It adds a nullable exercise_name column to UserExercise. It then
 * rebuilds UserVitals around a required date column: rows are copied over, the new table is
 * swapped in, and both indexes are recreated.
 */
package com.gartenia.datalayer.databases

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class UserDatabase_AutoMigration_5_6_Impl : Migration {
    public constructor() : super(5, 6)

    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
                "ALTER TABLE `UserExercise` ADD COLUMN `exercise_name` TEXT DEFAULT NULL")
        connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `_new_UserVitals` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `blood_pressure_systolic` INTEGER, `blood_pressure_diastolic` INTEGER, `waist_measurement` REAL)")
        // The SELECT reads date from the old table, so UserVitals must already have that column
        // when this runs.
        connection.execSQL(
                "INSERT INTO `_new_UserVitals` (`id`,`user_id`,`date`,`blood_pressure_systolic`,`blood_pressure_diastolic`,`waist_measurement`) SELECT `id`,`user_id`,`date`,`blood_pressure_systolic`,`blood_pressure_diastolic`,`waist_measurement` FROM `UserVitals`")
        // Its indexes go with the dropped table, hence the two CREATE INDEX statements below.
        connection.execSQL("DROP TABLE `UserVitals`")
        connection.execSQL("ALTER TABLE `_new_UserVitals` RENAME TO `UserVitals`")
        connection.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_UserVitals_id` ON `UserVitals` (`id`)")
        connection.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_UserVitals_user_id` ON `UserVitals` (`user_id`)")
    }
}
