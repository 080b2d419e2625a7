/*
 * Maps UserFatigueEntity objects to rows of the `UserFatigue` table and back through Room's SQLite
 * statement API. The init block builds three adapters once. Each pairs a fixed SQL string with a
 * bind step that copies entity fields into numbered parameters, and insert, delete and update hand
 * one entity to the matching adapter inside a write transaction. The three readers prepare their
 * own SELECT, find columns by name, step through the rows and rebuild entities field by field. One
 * DateConverter turns dates into numbers on the way in and back into dates on the way out.
 */
package com.gartenia.datalayer.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.gartenia.datalayer.converters.DateConverter
import com.gartenia.datalayer.entities.UserFatigueEntity

import java.util.Date

import kotlin.reflect.KClass

/**
 * Room DAO for the `UserFatigue` table. Every method runs its SQL through performBlocking, so each
 * call blocks the calling thread until the database work finishes.
 */
@Suppress("UNCHECKED_CAST")
public class UserFatigueDAO_Impl(
  __db: RoomDatabase,
) : UserFatigueDAO {
  private val __db: RoomDatabase

  /**
   * One instance serves both the write adapters and the readers, so a date only survives a round
   * trip if toDate undoes what fromDate produced.
   */
  private val __dateConverter: DateConverter = DateConverter()

  private val __insertAdapterOfUserFatigueEntity: EntityInsertAdapter<UserFatigueEntity>

  private val __deleteAdapterOfUserFatigueEntity: EntityDeleteOrUpdateAdapter<UserFatigueEntity>

  private val __updateAdapterOfUserFatigueEntity: EntityDeleteOrUpdateAdapter<UserFatigueEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfUserFatigueEntity = object : EntityInsertAdapter<UserFatigueEntity>() {
      // nullif(?, 0) turns a bound id of 0 into NULL, so such an entity is inserted without an
      // explicit key. With OR REPLACE, a new row whose key collides with an existing row deletes
      // and replaces that row instead of raising an error.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `UserFatigue` (`id`,`date`,`value`,`user_id`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserFatigueEntity) {
        // Bind positions follow the column list in createQuery: 1 is id, 2 is date, 3 is value and
        // 4 is user_id.
        statement.bindLong(1, entity.id.toLong())
        val _tmpDate: Date? = entity.date
        val _tmp: Long? = __dateConverter.fromDate(_tmpDate)
        // A null from the converter is bound as SQL NULL rather than as a number.
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
        val _tmpValue: Int? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpValue.toLong())
        }
        statement.bindLong(4, entity.userId.toLong())
      }
    }
    this.__deleteAdapterOfUserFatigueEntity = object : EntityDeleteOrUpdateAdapter<UserFatigueEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `UserFatigue` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserFatigueEntity) {
        // Only the key is bound, so the entity's other fields play no part in which row is
        // deleted.
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfUserFatigueEntity = object : EntityDeleteOrUpdateAdapter<UserFatigueEntity>() {
      // Parameter 5 finds the row by the entity's id and parameter 1 writes that same id back, so
      // an update never moves a row to another key. Under OR ABORT, a constraint conflict aborts
      // the statement with an exception.
      protected override fun createQuery(): String = "UPDATE OR ABORT `UserFatigue` SET `id` = ?,`date` = ?,`value` = ?,`user_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserFatigueEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpDate: Date? = entity.date
        val _tmp: Long? = __dateConverter.fromDate(_tmpDate)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
        val _tmpValue: Int? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpValue.toLong())
        }
        statement.bindLong(4, entity.userId.toLong())
        statement.bindLong(5, entity.id.toLong())
      }
    }
  }

  /**
   * Returns the rowId of the inserted row.
   */
  public override fun insertUserFatigue(userFatigue: UserFatigueEntity): Long = performBlocking(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfUserFatigueEntity.insertAndReturnId(_connection, userFatigue)
    // With OR REPLACE this is the rowid of the row that now holds the data, whether that row was
    // newly added or replaced an existing one.
    _result
  }

  /**
   * Runs as a write inside a transaction. handle's count of deleted rows is dropped, so an id with
   * no row deletes nothing and raises no error.
   */
  public override fun deleteUserFatigue(userFatigue: UserFatigueEntity) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfUserFatigueEntity.handle(_connection, userFatigue)
    }
  }

  /**
   * If no row has the entity's id, the update changes nothing and, as with delete, the caller is
   * not told.
   */
  public override fun updateUserFatigue(userFatigue: UserFatigueEntity) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfUserFatigueEntity.handle(_connection, userFatigue)
    }
  }

  /**
   * Returns the first row the query yields. Throws IllegalStateException when no row matches,
   * because the declared return type is non-null.
   */
  public override fun getUserFatigueById(id: Int): UserFatigueEntity {
    val _sql: String = "select * from UserFatigue where id = ?"
    // Reads pass isReadOnly true and no transaction, unlike the three writes.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // Columns are found by name because `select *` returns whatever the table holds; a missing
        // column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _result: UserFatigueEntity
        // step() is false when nothing matches. Only the first row is read, so any further rows
        // with this id are ignored.
        if (_stmt.step()) {
          val _tmpId: Int
          // toInt() narrows the stored Long, so a value outside Int range wraps; for example,
          // 2147483648 becomes -2147483648.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          // A NULL column passes null to toDate, and its result is stored as is because the
          // entity's date is nullable.
          _tmpDate = __dateConverter.toDate(_tmp)
          val _tmpValue: Int?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null
          } else {
            _tmpValue = _stmt.getLong(_columnIndexOfValue).toInt()
          }
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          _result = UserFatigueEntity(_tmpId,_tmpDate,_tmpValue,_tmpUserId)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.gartenia.datalayer.entities.UserFatigueEntity>.")
        }
        _result
      } finally {
        // Runs on every exit, including the error() above, so the statement is closed on both the
        // success and the failure path.
        _stmt.close()
      }
    }
  }

  /**
   * Returns an empty list when no row matches.
   */
  public override fun getUserFatigueByUser(userId: Int): List<UserFatigueEntity> {
    val _sql: String = "select * from UserFatigue where user_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _result: MutableList<UserFatigueEntity> = mutableListOf()
        // Each step() advances one row; with no matches the loop never runs and the empty list is
        // returned.
        while (_stmt.step()) {
          val _item: UserFatigueEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          _tmpDate = __dateConverter.toDate(_tmp)
          val _tmpValue: Int?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null
          } else {
            _tmpValue = _stmt.getLong(_columnIndexOfValue).toInt()
          }
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          _item = UserFatigueEntity(_tmpId,_tmpDate,_tmpValue,_tmpUserId)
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
  public override fun getAllUserFatigues(): List<UserFatigueEntity> {
    val _sql: String = "select * from UserFatigue"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _result: MutableList<UserFatigueEntity> = mutableListOf()
        // The query has no ORDER BY, so the list order is whatever SQLite yields.
        while (_stmt.step()) {
          val _item: UserFatigueEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          _tmpDate = __dateConverter.toDate(_tmp)
          val _tmpValue: Int?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null
          } else {
            _tmpValue = _stmt.getLong(_columnIndexOfValue).toInt()
          }
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          _item = UserFatigueEntity(_tmpId,_tmpDate,_tmpValue,_tmpUserId)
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
     * DateConverter is created directly in this class, so no converter has to be supplied from
     * outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
