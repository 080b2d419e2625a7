/*
 * Maps UserExerciseEntity objects to the ten-column UserExercise table and back. Inserts, updates
 * and single-row deletes go through adapters built once in init. The bulk delete and the three
 * queries prepare their SQL, bind any argument, map rows and close the statement in a finally
 * block. Every column but id and workout_id is nullable on both sides: writes bind NULL for a null
 * field, and reads check isNull before reading. complete is the one converted column, stored as 1
 * or 0 and read back as true for any nonzero value. The lookup by id fails when no row exists,
 * while the list queries return empty.
 */
package com.gartenia.datalayer.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.gartenia.datalayer.entities.UserExerciseEntity

import kotlin.reflect.KClass

/**
 * Room DAO for the `UserExercise` table. Every method runs its SQL through performBlocking, so each
 * call blocks the calling thread until the database work finishes.
 */
@Suppress("UNCHECKED_CAST")
public class UserExerciseDAO_Impl(
  __db: RoomDatabase,
) : UserExerciseDAO {
  private val __db: RoomDatabase

  private val __insertAdapterOfUserExerciseEntity: EntityInsertAdapter<UserExerciseEntity>

  private val __deleteAdapterOfUserExerciseEntity: EntityDeleteOrUpdateAdapter<UserExerciseEntity>

  private val __updateAdapterOfUserExerciseEntity: EntityDeleteOrUpdateAdapter<UserExerciseEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfUserExerciseEntity = object : EntityInsertAdapter<UserExerciseEntity>() {
      // nullif(?, 0) sends NULL in place of an id of 0, so such an entity is inserted without an
      // explicit key; any other id is written as given, and OR REPLACE replaces a row with a
      // conflicting key instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `UserExercise` (`id`,`complete`,`custom_info`,`duration`,`distance`,`level`,`reps`,`sets`,`exercise_name`,`workout_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserExerciseEntity) {
        // Placeholder order follows the column list: id, complete, custom_info, duration,
        // distance, level, reps, sets, exercise_name, workout_id.
        statement.bindLong(1, entity.id.toLong())
        val _tmpComplete: Boolean? = entity.complete
        // Turns the Boolean into an integer: true gives 1, false gives 0 and null stays null,
        // which binds SQL NULL.
        val _tmp: Int? = if (_tmpComplete == null) null else if (_tmpComplete) 1 else 0
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp.toLong())
        }
        // Each nullable field takes the same path: null binds SQL NULL, and any other value binds
        // with the method for its type.
        val _tmpCustomInfo: String? = entity.customInfo
        if (_tmpCustomInfo == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCustomInfo)
        }
        // duration and distance are bound as doubles, so a value such as 2.5 keeps its fraction.
        val _tmpDuration: Double? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpDuration)
        }
        val _tmpDistance: Double? = entity.distance
        if (_tmpDistance == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpDistance)
        }
        val _tmpLevel: Int? = entity.level
        if (_tmpLevel == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpLevel.toLong())
        }
        val _tmpReps: Int? = entity.reps
        if (_tmpReps == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpReps.toLong())
        }
        val _tmpSets: Int? = entity.sets
        if (_tmpSets == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpSets.toLong())
        }
        val _tmpExerciseName: String? = entity.exerciseName
        if (_tmpExerciseName == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpExerciseName)
        }
        // workout_id has no NULL branch and is always bound as a number.
        statement.bindLong(10, entity.workoutId.toLong())
      }
    }
    this.__deleteAdapterOfUserExerciseEntity = object : EntityDeleteOrUpdateAdapter<UserExerciseEntity>() {
      // Matches on id alone; the entity's other fields are ignored, and an id with no row deletes
      // nothing.
      protected override fun createQuery(): String = "DELETE FROM `UserExercise` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserExerciseEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfUserExerciseEntity = object : EntityDeleteOrUpdateAdapter<UserExerciseEntity>() {
      // OR ABORT stops the statement on a constraint conflict; the row to change is found by id.
      protected override fun createQuery(): String = "UPDATE OR ABORT `UserExercise` SET `id` = ?,`complete` = ?,`custom_info` = ?,`duration` = ?,`distance` = ?,`level` = ?,`reps` = ?,`sets` = ?,`exercise_name` = ?,`workout_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserExerciseEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpComplete: Boolean? = entity.complete
        // Same Boolean mapping as the insert: true 1, false 0, null NULL.
        val _tmp: Int? = if (_tmpComplete == null) null else if (_tmpComplete) 1 else 0
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp.toLong())
        }
        val _tmpCustomInfo: String? = entity.customInfo
        if (_tmpCustomInfo == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCustomInfo)
        }
        val _tmpDuration: Double? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpDuration)
        }
        val _tmpDistance: Double? = entity.distance
        if (_tmpDistance == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpDistance)
        }
        val _tmpLevel: Int? = entity.level
        if (_tmpLevel == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpLevel.toLong())
        }
        val _tmpReps: Int? = entity.reps
        if (_tmpReps == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpReps.toLong())
        }
        val _tmpSets: Int? = entity.sets
        if (_tmpSets == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpSets.toLong())
        }
        val _tmpExerciseName: String? = entity.exerciseName
        if (_tmpExerciseName == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpExerciseName)
        }
        statement.bindLong(10, entity.workoutId.toLong())
        // The eleventh placeholder is the WHERE id and repeats the first, so for id 12 row 12
        // keeps its key and every other column is overwritten, with null fields becoming NULL.
        statement.bindLong(11, entity.id.toLong())
      }
    }
  }

  public override fun insertUserExercise(userExercises: UserExerciseEntity) {
    // The flags false, true run this as a write inside a transaction; the reads below pass true,
    // false for a read-only call without one.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfUserExerciseEntity.insert(_connection, userExercises)
    }
  }

  public override fun deleteUserExercise(userExercise: UserExerciseEntity) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfUserExerciseEntity.handle(_connection, userExercise)
    }
  }

  public override fun updateUserExercise(userExercises: UserExerciseEntity) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfUserExerciseEntity.handle(_connection, userExercises)
    }
  }

  /**
   * Clears every row of the table, for every workout at once.
   */
  public override fun deleteAllUserWorkouts() {
    val _sql: String = "DELETE FROM UserExercise"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step executes the DELETE; there are no result rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row the query yields. Throws IllegalStateException when no row matches,
   * because the declared return type is non-null.
   */
  public override fun getUserExerciseById(id: Int): UserExerciseEntity {
    val _sql: String = "select * from UserExercise where id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try starts right after prepare, so the finally block closes the statement on any later
      // failure.
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // All ten column positions are resolved by name before stepping, and a missing column
        // throws instead of reading the wrong one.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfComplete: Int = getColumnIndexOrThrow(_stmt, "complete")
        val _columnIndexOfCustomInfo: Int = getColumnIndexOrThrow(_stmt, "custom_info")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfReps: Int = getColumnIndexOrThrow(_stmt, "reps")
        val _columnIndexOfSets: Int = getColumnIndexOrThrow(_stmt, "sets")
        val _columnIndexOfExerciseName: Int = getColumnIndexOrThrow(_stmt, "exercise_name")
        val _columnIndexOfWorkoutId: Int = getColumnIndexOrThrow(_stmt, "workout_id")
        val _result: UserExerciseEntity
        // Only the first step is taken, so any further rows are ignored.
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpComplete: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfComplete)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfComplete).toInt()
          }
          // Any nonzero stored value reads as true, so 1 or 2 both give true, 0 gives false and
          // NULL stays null.
          _tmpComplete = _tmp?.let { it != 0 }
          val _tmpCustomInfo: String?
          if (_stmt.isNull(_columnIndexOfCustomInfo)) {
            _tmpCustomInfo = null
          } else {
            _tmpCustomInfo = _stmt.getText(_columnIndexOfCustomInfo)
          }
          val _tmpDuration: Double?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            // Read with getDouble, so the fraction written by bindDouble comes back intact.
            _tmpDuration = _stmt.getDouble(_columnIndexOfDuration)
          }
          val _tmpDistance: Double?
          if (_stmt.isNull(_columnIndexOfDistance)) {
            _tmpDistance = null
          } else {
            _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
          }
          val _tmpLevel: Int?
          if (_stmt.isNull(_columnIndexOfLevel)) {
            _tmpLevel = null
          } else {
            _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          }
          val _tmpReps: Int?
          if (_stmt.isNull(_columnIndexOfReps)) {
            _tmpReps = null
          } else {
            _tmpReps = _stmt.getLong(_columnIndexOfReps).toInt()
          }
          val _tmpSets: Int?
          if (_stmt.isNull(_columnIndexOfSets)) {
            _tmpSets = null
          } else {
            _tmpSets = _stmt.getLong(_columnIndexOfSets).toInt()
          }
          val _tmpExerciseName: String?
          if (_stmt.isNull(_columnIndexOfExerciseName)) {
            _tmpExerciseName = null
          } else {
            _tmpExerciseName = _stmt.getText(_columnIndexOfExerciseName)
          }
          val _tmpWorkoutId: Int
          // Read without an isNull check, matching the non-null workoutId of the entity.
          _tmpWorkoutId = _stmt.getLong(_columnIndexOfWorkoutId).toInt()
          // The arguments are passed by position, so they must follow the entity constructor's
          // parameter order.
          _result = UserExerciseEntity(_tmpId,_tmpComplete,_tmpCustomInfo,_tmpDuration,_tmpDistance,_tmpLevel,_tmpReps,_tmpSets,_tmpExerciseName,_tmpWorkoutId)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.gartenia.datalayer.entities.UserExerciseEntity>.")
        }
        _result
      } finally {
        // Closing in finally releases the statement whether the row was mapped or error threw.
        _stmt.close()
      }
    }
  }

  /**
   * Returns an empty list when no row matches.
   */
  public override fun getUserExerciseByWorkout(workoutId: Int): List<UserExerciseEntity> {
    val _sql: String = "select * from UserExercise where workout_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds workoutId; for 4 the list holds every exercise row whose workout_id is 4, and is
        // empty if there are none.
        _stmt.bindLong(_argIndex, workoutId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfComplete: Int = getColumnIndexOrThrow(_stmt, "complete")
        val _columnIndexOfCustomInfo: Int = getColumnIndexOrThrow(_stmt, "custom_info")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfReps: Int = getColumnIndexOrThrow(_stmt, "reps")
        val _columnIndexOfSets: Int = getColumnIndexOrThrow(_stmt, "sets")
        val _columnIndexOfExerciseName: Int = getColumnIndexOrThrow(_stmt, "exercise_name")
        val _columnIndexOfWorkoutId: Int = getColumnIndexOrThrow(_stmt, "workout_id")
        val _result: MutableList<UserExerciseEntity> = mutableListOf()
        // Rows are mapped in the order SQLite yields them, which no ORDER BY fixes.
        while (_stmt.step()) {
          val _item: UserExerciseEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpComplete: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfComplete)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfComplete).toInt()
          }
          // Same rule as the lookup by id: nonzero is true, 0 is false, NULL is null.
          _tmpComplete = _tmp?.let { it != 0 }
          val _tmpCustomInfo: String?
          if (_stmt.isNull(_columnIndexOfCustomInfo)) {
            _tmpCustomInfo = null
          } else {
            _tmpCustomInfo = _stmt.getText(_columnIndexOfCustomInfo)
          }
          val _tmpDuration: Double?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getDouble(_columnIndexOfDuration)
          }
          val _tmpDistance: Double?
          if (_stmt.isNull(_columnIndexOfDistance)) {
            _tmpDistance = null
          } else {
            _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
          }
          val _tmpLevel: Int?
          if (_stmt.isNull(_columnIndexOfLevel)) {
            _tmpLevel = null
          } else {
            _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          }
          val _tmpReps: Int?
          if (_stmt.isNull(_columnIndexOfReps)) {
            _tmpReps = null
          } else {
            _tmpReps = _stmt.getLong(_columnIndexOfReps).toInt()
          }
          val _tmpSets: Int?
          if (_stmt.isNull(_columnIndexOfSets)) {
            _tmpSets = null
          } else {
            _tmpSets = _stmt.getLong(_columnIndexOfSets).toInt()
          }
          val _tmpExerciseName: String?
          if (_stmt.isNull(_columnIndexOfExerciseName)) {
            _tmpExerciseName = null
          } else {
            _tmpExerciseName = _stmt.getText(_columnIndexOfExerciseName)
          }
          val _tmpWorkoutId: Int
          _tmpWorkoutId = _stmt.getLong(_columnIndexOfWorkoutId).toInt()
          // Each row becomes its own entity, appended in step order.
          _item = UserExerciseEntity(_tmpId,_tmpComplete,_tmpCustomInfo,_tmpDuration,_tmpDistance,_tmpLevel,_tmpReps,_tmpSets,_tmpExerciseName,_tmpWorkoutId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even if a read throws partway through the
        // rows.
        _stmt.close()
      }
    }
  }

  /**
   * Returns an empty list when no row matches.
   */
  public override fun getAllUserExercises(): List<UserExerciseEntity> {
    // No WHERE clause, so exercises of every workout_id come back together.
    val _sql: String = "select * from UserExercise"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfComplete: Int = getColumnIndexOrThrow(_stmt, "complete")
        val _columnIndexOfCustomInfo: Int = getColumnIndexOrThrow(_stmt, "custom_info")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfReps: Int = getColumnIndexOrThrow(_stmt, "reps")
        val _columnIndexOfSets: Int = getColumnIndexOrThrow(_stmt, "sets")
        val _columnIndexOfExerciseName: Int = getColumnIndexOrThrow(_stmt, "exercise_name")
        val _columnIndexOfWorkoutId: Int = getColumnIndexOrThrow(_stmt, "workout_id")
        val _result: MutableList<UserExerciseEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserExerciseEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpComplete: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfComplete)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfComplete).toInt()
          }
          // Same nonzero-to-true conversion as in the other two reads.
          _tmpComplete = _tmp?.let { it != 0 }
          val _tmpCustomInfo: String?
          if (_stmt.isNull(_columnIndexOfCustomInfo)) {
            _tmpCustomInfo = null
          } else {
            _tmpCustomInfo = _stmt.getText(_columnIndexOfCustomInfo)
          }
          val _tmpDuration: Double?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getDouble(_columnIndexOfDuration)
          }
          val _tmpDistance: Double?
          if (_stmt.isNull(_columnIndexOfDistance)) {
            _tmpDistance = null
          } else {
            _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
          }
          val _tmpLevel: Int?
          if (_stmt.isNull(_columnIndexOfLevel)) {
            _tmpLevel = null
          } else {
            _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          }
          val _tmpReps: Int?
          if (_stmt.isNull(_columnIndexOfReps)) {
            _tmpReps = null
          } else {
            _tmpReps = _stmt.getLong(_columnIndexOfReps).toInt()
          }
          val _tmpSets: Int?
          if (_stmt.isNull(_columnIndexOfSets)) {
            _tmpSets = null
          } else {
            _tmpSets = _stmt.getLong(_columnIndexOfSets).toInt()
          }
          val _tmpExerciseName: String?
          if (_stmt.isNull(_columnIndexOfExerciseName)) {
            _tmpExerciseName = null
          } else {
            _tmpExerciseName = _stmt.getText(_columnIndexOfExerciseName)
          }
          val _tmpWorkoutId: Int
          _tmpWorkoutId = _stmt.getLong(_columnIndexOfWorkoutId).toInt()
          _item = UserExerciseEntity(_tmpId,_tmpComplete,_tmpCustomInfo,_tmpDuration,_tmpDistance,_tmpLevel,_tmpReps,_tmpSets,_tmpExerciseName,_tmpWorkoutId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even if a read throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, since this DAO converts complete inline and needs no converter class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
