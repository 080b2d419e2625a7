package com.gartenia.datalayer.databases

import androidx.room.migration.Migration
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection

class UserDatabase_AutoMigration_9_10_Impl : Migration {
    public constructor() : super(9, 10)

    public override fun migrate(connection: SQLiteConnection) {
        // Nullable, so existing exercise rows get NULL for distance.
        SQLite.execSQL(connection,
                "ALTER TABLE `UserExercise` ADD COLUMN `distance` REAL DEFAULT NULL")
    }
}
