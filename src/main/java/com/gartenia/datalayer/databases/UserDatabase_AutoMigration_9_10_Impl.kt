/*
 * Moves the schema from 9 to 10 by adding a nullable distance column to UserExercise, left NULL
 * for rows already stored.
 */
package com.gartenia.datalayer.databases

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class UserDatabase_AutoMigration_9_10_Impl : Migration {
    public constructor() : super(9, 10)

    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
                "ALTER TABLE `UserExercise` ADD COLUMN `distance` REAL DEFAULT NULL")
    }
}
