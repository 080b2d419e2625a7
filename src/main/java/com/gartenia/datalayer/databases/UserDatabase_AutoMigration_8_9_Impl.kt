/*
 * Moves the schema from 8 to 9 by adding nullable intensity_value and pre_workout_fatigue_id
 * columns to UserWorkout, which existing rows read as NULL.
 */
package com.gartenia.datalayer.databases

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class UserDatabase_AutoMigration_8_9_Impl : Migration {
    public constructor() : super(8, 9)

    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
                "ALTER TABLE `UserWorkout` ADD COLUMN `intensity_value` INTEGER DEFAULT NULL")
        connection.execSQL(
                "ALTER TABLE `UserWorkout` ADD COLUMN `pre_workout_fatigue_id` INTEGER DEFAULT NULL")
    }
}
