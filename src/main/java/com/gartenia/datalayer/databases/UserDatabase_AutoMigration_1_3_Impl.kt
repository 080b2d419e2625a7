/*
 * Goes from version 1 straight to 3 by adding userId and groupId to User; existing users get an
 * empty userId and a NULL groupId.
 */
package com.gartenia.datalayer.databases

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class UserDatabase_AutoMigration_1_3_Impl : Migration {
    public constructor() : super(1, 3)

    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `User` ADD COLUMN `userId` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `User` ADD COLUMN `groupId` TEXT DEFAULT NULL")
    }
}
