/*
 * Moves the schema from 10 to 11 by adding a nullable weight column to UserVitals; existing rows
 * get NULL.
 */
package com.gartenia.datalayer.databases

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class UserDatabase_AutoMigration_10_11_Impl : Migration {
    public constructor() : super(10, 11)

    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `UserVitals` ADD COLUMN `weight` REAL DEFAULT NULL")
    }
}
