/*
 * Declares the SQLite schema, at version 11, for eight user tables and hands out one DAO per
 * table. When a connection opens, the delegate from createOpenDelegate does one of two things. On
 * a new file it creates every table and index and stamps room_master_table with the identity hash.
 * On an older file the auto migrations listed below run, and onValidateSchema then compares each
 * table's live structure with the expected one. The invalidation tracker and clearAllTables both
 * work on the same eight table names, and each DAO is built lazily from this database object and
 * then reused.
 */
package com.gartenia.datalayer.databases

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.gartenia.datalayer.daos.UserCheckinDAO
import com.gartenia.datalayer.daos.UserCheckinDAO_Impl
import com.gartenia.datalayer.daos.UserCustomExerciseNameDAO
import com.gartenia.datalayer.daos.UserCustomExerciseNameDAO_Impl
import com.gartenia.datalayer.daos.UserDAO
import com.gartenia.datalayer.daos.UserDAO_Impl
import com.gartenia.datalayer.daos.UserExerciseDAO
import com.gartenia.datalayer.daos.UserExerciseDAO_Impl
import com.gartenia.datalayer.daos.UserFatigueDAO
import com.gartenia.datalayer.daos.UserFatigueDAO_Impl
import com.gartenia.datalayer.daos.UserTestDAO
import com.gartenia.datalayer.daos.UserTestDAO_Impl
import com.gartenia.datalayer.daos.UserVitalsDAO
import com.gartenia.datalayer.daos.UserVitalsDAO_Impl
import com.gartenia.datalayer.daos.UserWorkoutDAO
import com.gartenia.datalayer.daos.UserWorkoutDAO_Impl

import kotlin.reflect.KClass

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:property-naming")
internal class UserDatabase_Impl : UserDatabase() {
    /**
     * Each DAO is built on the first call to its getter below and kept for the life of this
     * database object. Kotlin's lazy uses synchronized initialization by default, so concurrent
     * first calls still share a single instance. Every DAO receives this database as its
     * constructor argument.
     */
    private val _userDAO: Lazy<UserDAO> = lazy { UserDAO_Impl(this) }

    private val _userCheckinDAO: Lazy<UserCheckinDAO> = lazy { UserCheckinDAO_Impl(this) }

    private val _userExerciseDAO: Lazy<UserExerciseDAO> = lazy { UserExerciseDAO_Impl(this) }

    private val _userFatigueDAO: Lazy<UserFatigueDAO> = lazy { UserFatigueDAO_Impl(this) }

    private val _userTestDAO: Lazy<UserTestDAO> = lazy { UserTestDAO_Impl(this) }

    private val _userWorkoutDAO: Lazy<UserWorkoutDAO> = lazy { UserWorkoutDAO_Impl(this) }

    private val _userVitalsDAO: Lazy<UserVitalsDAO> = lazy { UserVitalsDAO_Impl(this) }

    private val _userCustomExerciseNameDAO: Lazy<UserCustomExerciseNameDAO> = lazy { UserCustomExerciseNameDAO_Impl(this) }

    /**
     * Builds the object the base class drives when it opens the file. The first argument is the
     * schema version. The first hash string is the same text that createAllTables writes into
     * room_master_table, so a schema change must update both together.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate =
            object : RoomOpenDelegate(
                11,
                "84192d782be7752a34ef7e99e846b8d8",
                "39811ced3ff264655b9e2ffa4caba7d7",
            ) {
                // Runs only on a fresh database. Every CREATE uses IF NOT EXISTS, so a file that
                // already has some of these tables does not make it fail. Each column list here
                // must agree exactly with the TableInfo built in onValidateSchema, or the next
                // open of the same file fails validation.
                override fun createAllTables(connection: SQLiteConnection) {
                    // AUTOINCREMENT on id means SQLite never hands out the id of a deleted row
                    // again. Apart from id, only userId is NOT NULL, and its DEFAULT clause is
                    // mirrored by the default text expected for userId during validation.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `age` INTEGER, `cancer_stage` INTEGER, `cancer_type` INTEGER, `caregiver` INTEGER, `days_exercised_for_aerobic` INTEGER, `days_exercised_for_strength` INTEGER, `exercise_plan` INTEGER, `gender` INTEGER, `height` REAL, `height_unit` TEXT, `name` TEXT, `plan_start_date` INTEGER, `program_confirmation` INTEGER, `treatment_end_date` INTEGER, `treatment_frequency` INTEGER, `treatment_next_date` INTEGER, `treatment_type` INTEGER, `weight` REAL, `weight_unit` TEXT, `userId` TEXT NOT NULL DEFAULT '', `groupId` TEXT)",
                    )
                    // Explicit non-unique index on the primary key column. Validation looks for it
                    // by the exact name index_User_id, so renaming or removing it here without
                    // doing the same there breaks opening.
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_User_id` ON `User` (`id`)")
                    // user_id is NOT NULL but carries no FOREIGN KEY clause, so SQLite does not
                    // check that it matches an existing User row.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `UserCheckin` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER, `response` INTEGER, `user_id` INTEGER NOT NULL)",
                    )
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_UserCheckin_id` ON `UserCheckin` (`id`)")
                    // Lets queries filtered by user_id use an index rather than scanning the whole
                    // table.
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_UserCheckin_user_id` ON `UserCheckin` (`user_id`)")
                    // Rows here point at a workout through workout_id rather than at a user
                    // directly.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `UserExercise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `complete` INTEGER, `custom_info` TEXT, `duration` REAL, `distance` REAL, `level` INTEGER, `reps` INTEGER, `sets` INTEGER, `exercise_name` TEXT, `workout_id` INTEGER NOT NULL)",
                    )
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_UserExercise_id` ON `UserExercise` (`id`)")
                    connection.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_UserExercise_workout_id` ON `UserExercise` (`workout_id`)",
                    )
                    // Same shape as UserCheckin, with a nullable integer value in place of
                    // response.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `UserFatigue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER, `value` INTEGER, `user_id` INTEGER NOT NULL)",
                    )
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_UserFatigue_id` ON `UserFatigue` (`id`)")
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_UserFatigue_user_id` ON `UserFatigue` (`user_id`)")
                    // post_test_fatigue_id is NOT NULL, so every test row must carry a fatigue id
                    // when inserted, and it has its own index below.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `UserTest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `completed` INTEGER, `date` INTEGER, `test_type` INTEGER, `value` REAL, `user_id` INTEGER NOT NULL, `post_test_fatigue_id` INTEGER NOT NULL)",
                    )
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_UserTest_id` ON `UserTest` (`id`)")
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_UserTest_user_id` ON `UserTest` (`user_id`)")
                    connection.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_UserTest_post_test_fatigue_id` ON `UserTest` (`post_test_fatigue_id`)",
                    )
                    // post_workout_fatigue_id is NOT NULL and indexed, while
                    // pre_workout_fatigue_id is nullable and has no index. The validation block
                    // for this table repeats that split.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `UserWorkout` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `completed` INTEGER, `date` INTEGER, `had_treatment_in_last_two_days` INTEGER, `plan_week` INTEGER, `workout_type` INTEGER, `user_id` INTEGER NOT NULL, `post_workout_fatigue_id` INTEGER NOT NULL, `intensity_value` INTEGER, `pre_workout_fatigue_id` INTEGER)",
                    )
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_UserWorkout_id` ON `UserWorkout` (`id`)")
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_UserWorkout_user_id` ON `UserWorkout` (`user_id`)")
                    connection.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_UserWorkout_post_workout_fatigue_id` ON `UserWorkout` (`post_workout_fatigue_id`)",
                    )
                    // Unlike the other dated tables, date here is NOT NULL, and the validation
                    // expects notNull true for it.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `UserVitals` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `blood_pressure_systolic` INTEGER, `blood_pressure_diastolic` INTEGER, `waist_measurement` REAL, `weight` REAL)",
                    )
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_UserVitals_id` ON `UserVitals` (`id`)")
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_UserVitals_user_id` ON `UserVitals` (`user_id`)")
                    // Has no user_id column, and both name and workout_type are NOT NULL. It is
                    // indexed by workout_type rather than by user.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `UserCustomExerciseName` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `workout_type` INTEGER NOT NULL)",
                    )
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_UserCustomExerciseName_id` ON `UserCustomExerciseName` (`id`)")
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_UserCustomExerciseName_workout_type` ON `UserCustomExerciseName` (`workout_type`)")
                    // Holds the identity hash that marks which schema this file was created with.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                    )
                    // INSERT OR REPLACE on a fixed primary key keeps exactly one row. Running it
                    // again overwrites the hash instead of adding a second row.
                    connection.execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84192d782be7752a34ef7e99e846b8d8')",
                    )
                }

                // Drops only the eight entity tables. SQLite removes each table's indexes with it,
                // while room_master_table is left in place. IF EXISTS means an absent table does
                // not stop the remaining drops.
                override fun dropAllTables(connection: SQLiteConnection) {
                    connection.execSQL("DROP TABLE IF EXISTS `User`")
                    connection.execSQL("DROP TABLE IF EXISTS `UserCheckin`")
                    connection.execSQL("DROP TABLE IF EXISTS `UserExercise`")
                    connection.execSQL("DROP TABLE IF EXISTS `UserFatigue`")
                    connection.execSQL("DROP TABLE IF EXISTS `UserTest`")
                    connection.execSQL("DROP TABLE IF EXISTS `UserWorkout`")
                    connection.execSQL("DROP TABLE IF EXISTS `UserVitals`")
                    connection.execSQL("DROP TABLE IF EXISTS `UserCustomExerciseName`")
                }

                // Empty, so a newly created database starts with no rows in any table.
                override fun onCreate(connection: SQLiteConnection) {
                }

                // Attaches the invalidation tracker to this connection. Without this step, writes
                // through this connection would not reach the observers of the tracker built in
                // createInvalidationTracker.
                override fun onOpen(connection: SQLiteConnection) {
                    internalInitInvalidationTracker(connection)
                }

                // Removes any full-text-search sync triggers before migration statements run, so
                // those statements don't fire them. This schema declares no FTS tables, as the
                // empty shadow map in createInvalidationTracker shows.
                override fun onPreMigrate(connection: SQLiteConnection) {
                    dropFtsSyncTriggers(connection)
                }

                // Empty, so nothing runs after migrations beyond the schema check that follows.
                override fun onPostMigrate(connection: SQLiteConnection) {
                }

                // Checks the eight tables in a fixed order: User, UserCheckin, UserExercise,
                // UserFatigue, UserTest, UserWorkout, UserVitals, UserCustomExerciseName. For each
                // it builds the expected TableInfo, reads the live one from the connection and
                // compares the two with equals. It returns a failure for the first table that
                // differs, and later tables are then not checked. Success is returned only when
                // all eight match.
                override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                    val _columnsUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
                    // Column arguments are the name, the declared type, whether it is NOT NULL,
                    // its position in the primary key and its default text. The id column is
                    // position 1 in the primary key; every other column in these tables is 0.
                    _columnsUser.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("age", TableInfo.Column("age", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("cancer_stage", TableInfo.Column("cancer_stage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("cancer_type", TableInfo.Column("cancer_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("caregiver", TableInfo.Column("caregiver", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("days_exercised_for_aerobic", TableInfo.Column("days_exercised_for_aerobic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("days_exercised_for_strength", TableInfo.Column("days_exercised_for_strength", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("exercise_plan", TableInfo.Column("exercise_plan", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("gender", TableInfo.Column("gender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("height", TableInfo.Column("height", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("height_unit", TableInfo.Column("height_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("plan_start_date", TableInfo.Column("plan_start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("program_confirmation", TableInfo.Column("program_confirmation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("treatment_end_date", TableInfo.Column("treatment_end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("treatment_frequency", TableInfo.Column("treatment_frequency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("treatment_next_date", TableInfo.Column("treatment_next_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("treatment_type", TableInfo.Column("treatment_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("weight", TableInfo.Column("weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("weight_unit", TableInfo.Column("weight_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    // userId is the only User column besides id that is NOT NULL, and the only one
                    // with a default. That default text must match the DEFAULT clause in
                    // createAllTables exactly, or the User comparison fails.
                    _columnsUser.put("userId", TableInfo.Column("userId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("groupId", TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    // Left empty, so the live User table must also report no foreign keys for
                    // equals to succeed.
                    val _foreignKeysUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                    val _indicesUser: MutableSet<TableInfo.Index> = mutableSetOf()
                    // The index arguments are the name, whether it is unique (false here), the
                    // indexed columns and their sort orders. The live index must match on all of
                    // these.
                    _indicesUser.add(TableInfo.Index("index_User_id", false, listOf("id"), listOf("ASC")))
                    val _infoUser: TableInfo = TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser)
                    // Reads the table's actual columns, foreign keys and indices from the open
                    // connection, for comparison with the expected TableInfo.
                    val _existingUser: TableInfo = read(connection, "User")
                    // Any difference fails this check, including an extra column or index, a
                    // changed type, a changed NOT NULL flag or a changed default.
                    if (!_infoUser.equals(_existingUser)) {
                        // The message names the table and its entity class, then gives the
                        // expected and the found TableInfo text. This text is what a maintainer
                        // sees when the schema drifts, and returning here ends validation.
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            """
                            |User(com.gartenia.datalayer.entities.UserEntity).
                            | Expected:
                            |""".trimMargin() + _infoUser + """
                            | Found:
                            |""".trimMargin() + _existingUser,
                        )
                    }
                    // Same pattern for UserCheckin. user_id is expected to be NOT NULL, and both
                    // the id index and the user_id index must be present.
                    val _columnsUserCheckin: MutableMap<String, TableInfo.Column> = mutableMapOf()
                    _columnsUserCheckin.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserCheckin.put("date", TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserCheckin.put("response", TableInfo.Column("response", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserCheckin.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysUserCheckin: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                    val _indicesUserCheckin: MutableSet<TableInfo.Index> = mutableSetOf()
                    _indicesUserCheckin.add(TableInfo.Index("index_UserCheckin_id", false, listOf("id"), listOf("ASC")))
                    _indicesUserCheckin.add(TableInfo.Index("index_UserCheckin_user_id", false, listOf("user_id"), listOf("ASC")))
                    val _infoUserCheckin: TableInfo = TableInfo("UserCheckin", _columnsUserCheckin, _foreignKeysUserCheckin, _indicesUserCheckin)
                    val _existingUserCheckin: TableInfo = read(connection, "UserCheckin")
                    if (!_infoUserCheckin.equals(_existingUserCheckin)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            """
                            |UserCheckin(com.gartenia.datalayer.entities.UserCheckinEntity).
                            | Expected:
                            |""".trimMargin() + _infoUserCheckin + """
                            | Found:
                            |""".trimMargin() + _existingUserCheckin,
                        )
                    }
                    // UserExercise expects workout_id to be NOT NULL and indexed, and every other
                    // non-key column to be nullable.
                    val _columnsUserExercise: MutableMap<String, TableInfo.Column> = mutableMapOf()
                    _columnsUserExercise.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserExercise.put("complete", TableInfo.Column("complete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserExercise.put("custom_info", TableInfo.Column("custom_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserExercise.put("duration", TableInfo.Column("duration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserExercise.put("distance", TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserExercise.put("level", TableInfo.Column("level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserExercise.put("reps", TableInfo.Column("reps", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserExercise.put("sets", TableInfo.Column("sets", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserExercise.put("exercise_name", TableInfo.Column("exercise_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserExercise.put("workout_id", TableInfo.Column("workout_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysUserExercise: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                    val _indicesUserExercise: MutableSet<TableInfo.Index> = mutableSetOf()
                    _indicesUserExercise.add(TableInfo.Index("index_UserExercise_id", false, listOf("id"), listOf("ASC")))
                    _indicesUserExercise.add(TableInfo.Index("index_UserExercise_workout_id", false, listOf("workout_id"), listOf("ASC")))
                    val _infoUserExercise: TableInfo = TableInfo("UserExercise", _columnsUserExercise, _foreignKeysUserExercise, _indicesUserExercise)
                    val _existingUserExercise: TableInfo = read(connection, "UserExercise")
                    if (!_infoUserExercise.equals(_existingUserExercise)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            """
                            |UserExercise(com.gartenia.datalayer.entities.UserExerciseEntity).
                            | Expected:
                            |""".trimMargin() + _infoUserExercise + """
                            | Found:
                            |""".trimMargin() + _existingUserExercise,
                        )
                    }
                    // UserFatigue mirrors UserCheckin: id and user_id are indexed, and only
                    // user_id is NOT NULL besides the key.
                    val _columnsUserFatigue: MutableMap<String, TableInfo.Column> = mutableMapOf()
                    _columnsUserFatigue.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserFatigue.put("date", TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserFatigue.put("value", TableInfo.Column("value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserFatigue.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysUserFatigue: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                    val _indicesUserFatigue: MutableSet<TableInfo.Index> = mutableSetOf()
                    _indicesUserFatigue.add(TableInfo.Index("index_UserFatigue_id", false, listOf("id"), listOf("ASC")))
                    _indicesUserFatigue.add(TableInfo.Index("index_UserFatigue_user_id", false, listOf("user_id"), listOf("ASC")))
                    val _infoUserFatigue: TableInfo = TableInfo("UserFatigue", _columnsUserFatigue, _foreignKeysUserFatigue, _indicesUserFatigue)
                    val _existingUserFatigue: TableInfo = read(connection, "UserFatigue")
                    if (!_infoUserFatigue.equals(_existingUserFatigue)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            """
                            |UserFatigue(com.gartenia.datalayer.entities.UserFatigueEntity).
                            | Expected:
                            |""".trimMargin() + _infoUserFatigue + """
                            | Found:
                            |""".trimMargin() + _existingUserFatigue,
                        )
                    }
                    // UserTest expects two NOT NULL reference columns, user_id and
                    // post_test_fatigue_id. Three indices must exist: id, user_id and
                    // post_test_fatigue_id.
                    val _columnsUserTest: MutableMap<String, TableInfo.Column> = mutableMapOf()
                    _columnsUserTest.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserTest.put("completed", TableInfo.Column("completed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserTest.put("date", TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserTest.put("test_type", TableInfo.Column("test_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserTest.put("value", TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserTest.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserTest.put("post_test_fatigue_id", TableInfo.Column("post_test_fatigue_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysUserTest: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                    val _indicesUserTest: MutableSet<TableInfo.Index> = mutableSetOf()
                    _indicesUserTest.add(TableInfo.Index("index_UserTest_id", false, listOf("id"), listOf("ASC")))
                    _indicesUserTest.add(TableInfo.Index("index_UserTest_user_id", false, listOf("user_id"), listOf("ASC")))
                    _indicesUserTest.add(TableInfo.Index("index_UserTest_post_test_fatigue_id", false, listOf("post_test_fatigue_id"), listOf("ASC")))
                    val _infoUserTest: TableInfo = TableInfo("UserTest", _columnsUserTest, _foreignKeysUserTest, _indicesUserTest)
                    val _existingUserTest: TableInfo = read(connection, "UserTest")
                    if (!_infoUserTest.equals(_existingUserTest)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            """
                            |UserTest(com.gartenia.datalayer.entities.UserTestEntity).
                            | Expected:
                            |""".trimMargin() + _infoUserTest + """
                            | Found:
                            |""".trimMargin() + _existingUserTest,
                        )
                    }
                    // UserWorkout expects pre_workout_fatigue_id to be nullable and unindexed, and
                    // post_workout_fatigue_id to be NOT NULL and indexed. Changing either side of
                    // that split here or in the DDL makes the check fail.
                    val _columnsUserWorkout: MutableMap<String, TableInfo.Column> = mutableMapOf()
                    _columnsUserWorkout.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserWorkout.put("completed", TableInfo.Column("completed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserWorkout.put("date", TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserWorkout.put("had_treatment_in_last_two_days", TableInfo.Column("had_treatment_in_last_two_days", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserWorkout.put("plan_week", TableInfo.Column("plan_week", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserWorkout.put("workout_type", TableInfo.Column("workout_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserWorkout.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserWorkout.put("post_workout_fatigue_id", TableInfo.Column("post_workout_fatigue_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserWorkout.put("intensity_value", TableInfo.Column("intensity_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserWorkout.put("pre_workout_fatigue_id", TableInfo.Column("pre_workout_fatigue_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysUserWorkout: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                    val _indicesUserWorkout: MutableSet<TableInfo.Index> = mutableSetOf()
                    _indicesUserWorkout.add(TableInfo.Index("index_UserWorkout_id", false, listOf("id"), listOf("ASC")))
                    _indicesUserWorkout.add(TableInfo.Index("index_UserWorkout_user_id", false, listOf("user_id"), listOf("ASC")))
                    _indicesUserWorkout.add(TableInfo.Index("index_UserWorkout_post_workout_fatigue_id", false, listOf("post_workout_fatigue_id"), listOf("ASC")))
                    val _infoUserWorkout: TableInfo = TableInfo("UserWorkout", _columnsUserWorkout, _foreignKeysUserWorkout, _indicesUserWorkout)
                    val _existingUserWorkout: TableInfo = read(connection, "UserWorkout")
                    if (!_infoUserWorkout.equals(_existingUserWorkout)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            """
                            |UserWorkout(com.gartenia.datalayer.entities.UserWorkoutEntity).
                            | Expected:
                            |""".trimMargin() + _infoUserWorkout + """
                            | Found:
                            |""".trimMargin() + _existingUserWorkout,
                        )
                    }
                    // UserVitals expects both user_id and date to be NOT NULL. It is the last
                    // table checked before UserCustomExerciseName.
                    val _columnsUserVitals: MutableMap<String, TableInfo.Column> = mutableMapOf()
                    _columnsUserVitals.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserVitals.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserVitals.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserVitals.put("blood_pressure_systolic", TableInfo.Column("blood_pressure_systolic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserVitals.put("blood_pressure_diastolic", TableInfo.Column("blood_pressure_diastolic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserVitals.put("waist_measurement", TableInfo.Column("waist_measurement", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserVitals.put("weight", TableInfo.Column("weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysUserVitals: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                    val _indicesUserVitals: MutableSet<TableInfo.Index> = mutableSetOf()
                    _indicesUserVitals.add(TableInfo.Index("index_UserVitals_id", false, listOf("id"), listOf("ASC")))
                    _indicesUserVitals.add(TableInfo.Index("index_UserVitals_user_id", false, listOf("user_id"), listOf("ASC")))
                    val _infoUserVitals: TableInfo = TableInfo("UserVitals", _columnsUserVitals, _foreignKeysUserVitals, _indicesUserVitals)
                    val _existingUserVitals: TableInfo = read(connection, "UserVitals")
                    if (!_infoUserVitals.equals(_existingUserVitals)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            """
                            |UserVitals(com.gartenia.datalayer.entities.UserVitalsEntity).
                            | Expected:
                            |""".trimMargin() + _infoUserVitals + """
                            | Found:
                            |""".trimMargin() + _existingUserVitals,
                        )
                    }
                    // UserCustomExerciseName is the last table checked. name and workout_type must
                    // be NOT NULL, with indices on id and on workout_type.
                    val _columnsUserCustomExerciseName: MutableMap<String, TableInfo.Column> = mutableMapOf()
                    _columnsUserCustomExerciseName.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserCustomExerciseName.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserCustomExerciseName.put("workout_type", TableInfo.Column("workout_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysUserCustomExerciseName: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                    val _indicesUserCustomExerciseName: MutableSet<TableInfo.Index> = mutableSetOf()
                    _indicesUserCustomExerciseName.add(TableInfo.Index("index_UserCustomExerciseName_id", false, listOf("id"), listOf("ASC")))
                    _indicesUserCustomExerciseName.add(TableInfo.Index("index_UserCustomExerciseName_workout_type", false, listOf("workout_type"), listOf("ASC")))
                    val _infoUserCustomExerciseName: TableInfo = TableInfo("UserCustomExerciseName", _columnsUserCustomExerciseName, _foreignKeysUserCustomExerciseName, _indicesUserCustomExerciseName)
                    val _existingUserCustomExerciseName: TableInfo = read(connection, "UserCustomExerciseName")
                    if (!_infoUserCustomExerciseName.equals(_existingUserCustomExerciseName)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            """
                            |UserCustomExerciseName(com.gartenia.datalayer.entities.UserCustomExerciseNameEntity).
                            | Expected:
                            |""".trimMargin() + _infoUserCustomExerciseName + """
                            | Found:
                            |""".trimMargin() + _existingUserCustomExerciseName,
                        )
                    }
                    // Reached only when every one of the eight comparisons above found equal
                    // structures.
                    return RoomOpenDelegate.ValidationResult(true, null)
                }
            }
        return _openDelegate
    }

    /**
     * The shadow table map and the view map are both empty, since the schema has no FTS tables and
     * no views. Only the eight names passed here are watched, so a new table left out of this list
     * would not notify observers when it is written.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "User",
            "UserCheckin",
            "UserExercise",
            "UserFatigue",
            "UserTest",
            "UserWorkout",
            "UserVitals",
            "UserCustomExerciseName",
        )
    }

    /**
     * Deletes all rows from the eight tables and keeps their structure. The false argument says
     * there are no foreign keys to account for, which matches the empty foreign key sets expected
     * during validation.
     */
    override fun clearAllTables() {
        super.performClear(false, "User", "UserCheckin", "UserExercise", "UserFatigue", "UserTest", "UserWorkout", "UserVitals", "UserCustomExerciseName")
    }

    /**
     * Maps each DAO interface to the list of converter classes its implementation reports needing.
     * Each entry comes straight from that implementation's getRequiredConverters.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(UserDAO::class, UserDAO_Impl.getRequiredConverters())
        _typeConvertersMap.put(UserCheckinDAO::class, UserCheckinDAO_Impl.getRequiredConverters())
        _typeConvertersMap.put(UserExerciseDAO::class, UserExerciseDAO_Impl.getRequiredConverters())
        _typeConvertersMap.put(UserFatigueDAO::class, UserFatigueDAO_Impl.getRequiredConverters())
        _typeConvertersMap.put(UserTestDAO::class, UserTestDAO_Impl.getRequiredConverters())
        _typeConvertersMap.put(UserWorkoutDAO::class, UserWorkoutDAO_Impl.getRequiredConverters())
        _typeConvertersMap.put(UserVitalsDAO::class, UserVitalsDAO_Impl.getRequiredConverters())
        _typeConvertersMap.put(UserCustomExerciseNameDAO::class, UserCustomExerciseNameDAO_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Returns an empty set because no auto migration here needs a spec class. As a result,
     * createAutoMigrations never reads the map it is given.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Each migration is named by its start and end versions, and the path to version 11 is chained
     * from them. For example, a file at version 8 is upgraded by 8_9, then 9_10, then 10_11. After
     * the chain, onValidateSchema still checks the result.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        _autoMigrations.add(UserDatabase_AutoMigration_1_3_Impl())
        _autoMigrations.add(UserDatabase_AutoMigration_3_4_Impl())
        _autoMigrations.add(UserDatabase_AutoMigration_5_6_Impl())
        _autoMigrations.add(UserDatabase_AutoMigration_6_7_Impl())
        _autoMigrations.add(UserDatabase_AutoMigration_7_8_Impl())
        _autoMigrations.add(UserDatabase_AutoMigration_8_9_Impl())
        _autoMigrations.add(UserDatabase_AutoMigration_9_10_Impl())
        _autoMigrations.add(UserDatabase_AutoMigration_10_11_Impl())
        return _autoMigrations
    }

    /**
     * Repeated calls return the same instance, which is created on the first call.
     */
    override fun userDAO(): UserDAO = _userDAO.value

    override fun userCheckinDAO(): UserCheckinDAO = _userCheckinDAO.value

    override fun userExerciseDAO(): UserExerciseDAO = _userExerciseDAO.value

    override fun userFatigueDAO(): UserFatigueDAO = _userFatigueDAO.value

    override fun userTestDAO(): UserTestDAO = _userTestDAO.value

    override fun userWorkoutDAO(): UserWorkoutDAO = _userWorkoutDAO.value

    override fun userVitalsDAO(): UserVitalsDAO = _userVitalsDAO.value

    override fun userCustomExerciseNameDAO(): UserCustomExerciseNameDAO = _userCustomExerciseNameDAO.value
}
