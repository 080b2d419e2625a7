/*
 * Maps UserCustomExerciseNameEntity objects to rows of the UserCustomExerciseName table, each
 * holding an id, a name and a workout_type. Inserts, updates and single-row deletes bind an entity
 * through adapters built once in init. The bulk delete and the queries prepare their own SQL, bind
 * any argument, step through the rows and close the statement in a finally block. name and
 * workout_type are bound and read without NULL checks, so both are treated as always present. Rows
 * can be fetched by id, filtered by workout_type or read in full.
 */
package com.gartenia.datalayer.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.gartenia.datalayer.entities.UserCustomExerciseNameEntity

import kotlin.reflect.KClass

/**
 * Room DAO for the `UserCustomExerciseName` table. Every method runs its SQL through
 * performBlocking, so each call blocks the calling thread until the database work finishes.
 */
@Suppress("UNCHECKED_CAST")
public class UserCustomExerciseNameDAO_Impl(
  __db: RoomDatabase,
) : UserCustomExerciseNameDAO {
  private val __db: RoomDatabase

  private val __insertAdapterOfUserCustomExerciseNameEntity: EntityInsertAdapter<UserCustomExerciseNameEntity>

  private val __deleteAdapterOfUserCustomExerciseNameEntity: EntityDeleteOrUpdateAdapter<UserCustomExerciseNameEntity>

  private val __updateAdapterOfUserCustomExerciseNameEntity: EntityDeleteOrUpdateAdapter<UserCustomExerciseNameEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfUserCustomExerciseNameEntity = object : EntityInsertAdapter<UserCustomExerciseNameEntity>() {
      // An id of 0 becomes NULL through nullif, so the row is inserted without an explicit key;
      // any other id is written as given, and OR REPLACE replaces a row with a conflicting key
      // instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `UserCustomExerciseName` (`id`,`name`,`workout_type`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserCustomExerciseNameEntity) {
        statement.bindLong(1, entity.id.toLong())
        // name is bound as text with no NULL branch, since the entity's field is read as non-null.
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.workoutType.toLong())
      }
    }
    this.__deleteAdapterOfUserCustomExerciseNameEntity = object : EntityDeleteOrUpdateAdapter<UserCustomExerciseNameEntity>() {
      // Matches on id alone, so the name and workout_type of the passed entity play no part.
      protected override fun createQuery(): String = "DELETE FROM `UserCustomExerciseName` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserCustomExerciseNameEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfUserCustomExerciseNameEntity = object : EntityDeleteOrUpdateAdapter<UserCustomExerciseNameEntity>() {
      // OR ABORT stops the statement on a constraint conflict; the row is located by id.
      protected override fun createQuery(): String = "UPDATE OR ABORT `UserCustomExerciseName` SET `id` = ?,`name` = ?,`workout_type` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserCustomExerciseNameEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.workoutType.toLong())
        // The fourth placeholder is the WHERE id and repeats the first, so for id 3 the row with
        // id 3 keeps its key and takes the new name and workout_type.
        statement.bindLong(4, entity.id.toLong())
      }
    }
  }

  public override fun insertUserCustomExerciseName(userExercises: UserCustomExerciseNameEntity) {
    // Runs as a write inside a transaction, as do the update and both deletes.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfUserCustomExerciseNameEntity.insert(_connection, userExercises)
    }
  }

  /**
   * Unlike the no-argument overload below, this one deletes only the row whose id equals the
   * entity's id.
   */
  public override fun deleteAllUserCustomExerciseNames(userExercise: UserCustomExerciseNameEntity) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfUserCustomExerciseNameEntity.handle(_connection, userExercise)
    }
  }

  public override fun updateUserCustomExerciseName(userExercises: UserCustomExerciseNameEntity) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfUserCustomExerciseNameEntity.handle(_connection, userExercises)
    }
  }

  /**
   * Clears every row of the table.
   */
  public override fun deleteAllUserCustomExerciseNames() {
    val _sql: String = "DELETE FROM UserCustomExerciseName"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step executes the DELETE; it produces no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row the query yields, or null when no row matches.
   */
  public override fun getUserCustomExerciseNameById(id: Int): UserCustomExerciseNameEntity? {
    val _sql: String = "select * from UserCustomExerciseName where id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // Column positions are looked up by name before stepping, and a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWorkoutType: Int = getColumnIndexOrThrow(_stmt, "workout_type")
        val _result: UserCustomExerciseNameEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          // Read without an isNull check, matching the non-null name of the entity.
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWorkoutType: Int
          _tmpWorkoutType = _stmt.getLong(_columnIndexOfWorkoutType).toInt()
          _result = UserCustomExerciseNameEntity(_tmpId,_tmpName,_tmpWorkoutType)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns an empty list when no row matches.
   */
  public override fun getUserCustomExerciseNameByWorkoutType(workoutType: Int): List<UserCustomExerciseNameEntity> {
    val _sql: String = "select * from UserCustomExerciseName where workout_type = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds workoutType as a Long; for 2 the list holds every row whose workout_type is 2.
        _stmt.bindLong(_argIndex, workoutType.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWorkoutType: Int = getColumnIndexOrThrow(_stmt, "workout_type")
        val _result: MutableList<UserCustomExerciseNameEntity> = mutableListOf()
        // Rows are appended in the order SQLite yields them, which no ORDER BY fixes.
        while (_stmt.step()) {
          val _item: UserCustomExerciseNameEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWorkoutType: Int
          _tmpWorkoutType = _stmt.getLong(_columnIndexOfWorkoutType).toInt()
          _item = UserCustomExerciseNameEntity(_tmpId,_tmpName,_tmpWorkoutType)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns an empty list when no row matches.
   */
  public override fun getAllUserCustomExerciseName(): List<UserCustomExerciseNameEntity> {
    // No WHERE clause, so every row of the table is returned.
    val _sql: String = "select * from UserCustomExerciseName"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWorkoutType: Int = getColumnIndexOrThrow(_stmt, "workout_type")
        val _result: MutableList<UserCustomExerciseNameEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserCustomExerciseNameEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWorkoutType: Int
          _tmpWorkoutType = _stmt.getLong(_columnIndexOfWorkoutType).toInt()
          _item = UserCustomExerciseNameEntity(_tmpId,_tmpName,_tmpWorkoutType)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, so no converter class is reported as required for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
