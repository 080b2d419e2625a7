/*
 * Moves the schema from 6 to 7 by creating UserCustomExerciseName with required name and
 * workout_type columns, indexed on id and on workout_type. IF NOT EXISTS leaves an existing table
 * untouched.
 */
package com.gartenia.datalayer.databases

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class UserDatabase_AutoMigration_6_7_Impl : Migration {
    public constructor() : super(6, 7)

    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `UserCustomExerciseName` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `workout_type` INTEGER NOT NULL)")
        connection.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_UserCustomExerciseName_id` ON `UserCustomExerciseName` (`id`)")
        connection.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_UserCustomExerciseName_workout_type` ON `UserCustomExerciseName` (`workout_type`)")
    }
}
