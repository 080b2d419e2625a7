/*
 * Moves the version from 7 to 8 without running any SQL, so the schema stays as it is.
 */
package com.gartenia.datalayer.databases

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

class UserDatabase_AutoMigration_7_8_Impl : Migration {
    public constructor() : super(7, 8)

    public override fun migrate(connection: SQLiteConnection) {
    }
}
