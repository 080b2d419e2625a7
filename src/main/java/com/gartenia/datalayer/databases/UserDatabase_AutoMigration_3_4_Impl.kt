/*
 * Moves the schema from 3 to 4. It first creates UserVitals and its two indexes. It then rebuilds
 * User: every row is copied into a new table with the column definitions shown, the old table is
 * dropped, and the copy is renamed. The copy must come before the drop because the rows are read
 * from the old table. The spec object's onPostMigrate runs last, on the same connection.
 */
package com.gartenia.datalayer.databases

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class UserDatabase_AutoMigration_3_4_Impl : Migration {
    /**
     * Set once in the constructor and used only at the end of migrate.
     */
    private val callback: AutoMigrationSpec

    public constructor() : super(3, 4) {
        callback = UserDatabase.ThreeToFourMigrationMigration()
    }

    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UserVitals` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `blood_pressure_systolic` INTEGER, `blood_pressure_diastolic` INTEGER, `waist_measurement` REAL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_UserVitals_id` ON `UserVitals` (`id`)")
        connection.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_UserVitals_user_id` ON `UserVitals` (`user_id`)")
        connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `_new_User` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `age` INTEGER, `cancer_stage` INTEGER, `cancer_type` INTEGER, `caregiver` INTEGER, `days_exercised_for_aerobic` INTEGER, `days_exercised_for_strength` INTEGER, `exercise_plan` INTEGER, `gender` INTEGER, `height` REAL, `height_unit` TEXT, `name` TEXT, `plan_start_date` INTEGER, `program_confirmation` INTEGER, `treatment_end_date` INTEGER, `treatment_frequency` INTEGER, `treatment_next_date` INTEGER, `treatment_type` INTEGER, `weight` REAL, `weight_unit` TEXT, `userId` TEXT NOT NULL DEFAULT '', `groupId` TEXT)")
        // Columns are named on both sides, so each value lands in its matching column whatever the
        // order. id is copied as well, so existing row ids are kept.
        connection.execSQL(
                "INSERT INTO `_new_User` (`id`,`age`,`cancer_stage`,`cancer_type`,`caregiver`,`days_exercised_for_aerobic`,`days_exercised_for_strength`,`exercise_plan`,`gender`,`height`,`height_unit`,`name`,`plan_start_date`,`program_confirmation`,`treatment_end_date`,`treatment_frequency`,`treatment_next_date`,`treatment_type`,`weight`,`weight_unit`,`userId`,`groupId`) SELECT `id`,`age`,`cancer_stage`,`cancer_type`,`caregiver`,`days_exercised_for_aerobic`,`days_exercised_for_strength`,`exercise_plan`,`gender`,`height`,`height_unit`,`name`,`plan_start_date`,`program_confirmation`,`treatment_end_date`,`treatment_frequency`,`treatment_next_date`,`treatment_type`,`weight`,`weight_unit`,`userId`,`groupId` FROM `User`")
        connection.execSQL("DROP TABLE `User`")
        connection.execSQL("ALTER TABLE `_new_User` RENAME TO `User`")
        // Dropping the old table also dropped its indexes, so the id index is made again on the
        // renamed table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_User_id` ON `User` (`id`)")
        callback.onPostMigrate(connection)
    }
}
