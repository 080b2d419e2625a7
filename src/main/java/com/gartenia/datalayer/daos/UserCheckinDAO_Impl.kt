/*
 * Maps UserCheckinEntity objects to and from rows of the UserCheckin table. Writes go through
 * three adapters, built once in init and reused on every call, that bind an entity's fields to
 * fixed SQL. Reads prepare a SELECT, bind any argument, turn each row into a new entity and close
 * the statement in a finally block. The date column passes through the shared DateConverter in
 * both directions, from Date to Long? on write and back on read. response may be NULL, while id
 * and user_id are read as plain numbers.
 */
package com.gartenia.datalayer.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.gartenia.datalayer.converters.DateConverter
import com.gartenia.datalayer.entities.UserCheckinEntity

import java.util.Date

import kotlin.reflect.KClass

/**
 * Room DAO for the `UserCheckin` table. Every method runs its SQL through performBlocking, so each
 * call blocks the calling thread until the database work finishes.
 */
@Suppress("UNCHECKED_CAST")
public class UserCheckinDAO_Impl(
  __db: RoomDatabase,
) : UserCheckinDAO {
  private val __db: RoomDatabase

  /**
   * Shared by the insert and update adapters and by every read, so dates are written and read with
   * the same conversion.
   */
  private val __dateConverter: DateConverter = DateConverter()

  private val __insertAdapterOfUserCheckinEntity: EntityInsertAdapter<UserCheckinEntity>

  private val __deleteAdapterOfUserCheckinEntity: EntityDeleteOrUpdateAdapter<UserCheckinEntity>

  private val __updateAdapterOfUserCheckinEntity: EntityDeleteOrUpdateAdapter<UserCheckinEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfUserCheckinEntity = object : EntityInsertAdapter<UserCheckinEntity>() {
      // nullif(?, 0) sends NULL in place of an id of 0, so an entity with id 0 is inserted without
      // an explicit key; any other id is written as given, and OR REPLACE replaces a row with a
      // conflicting key instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `UserCheckin` (`id`,`date`,`response`,`user_id`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserCheckinEntity) {
        // Placeholders are 1-based and follow the column list: 1 id, 2 date, 3 response, 4
        // user_id.
        statement.bindLong(1, entity.id.toLong())
        val _tmpDate: Date? = entity.date
        val _tmp: Long? = __dateConverter.fromDate(_tmpDate)
        // A null from the converter is stored as SQL NULL rather than as a number.
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
        val _tmpResponse: Int? = entity.response
        // A null response binds SQL NULL, so it stays distinct from a stored 0.
        if (_tmpResponse == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpResponse.toLong())
        }
        statement.bindLong(4, entity.userId.toLong())
      }
    }
    this.__deleteAdapterOfUserCheckinEntity = object : EntityDeleteOrUpdateAdapter<UserCheckinEntity>() {
      // Matches on id alone; the entity's other fields are ignored, and an id with no row deletes
      // nothing.
      protected override fun createQuery(): String = "DELETE FROM `UserCheckin` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserCheckinEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfUserCheckinEntity = object : EntityDeleteOrUpdateAdapter<UserCheckinEntity>() {
      // OR ABORT stops the statement on a constraint conflict; the row to change is found by the
      // entity's id.
      protected override fun createQuery(): String = "UPDATE OR ABORT `UserCheckin` SET `id` = ?,`date` = ?,`response` = ?,`user_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserCheckinEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpDate: Date? = entity.date
        val _tmp: Long? = __dateConverter.fromDate(_tmpDate)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
        val _tmpResponse: Int? = entity.response
        if (_tmpResponse == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpResponse.toLong())
        }
        statement.bindLong(4, entity.userId.toLong())
        // The fifth placeholder is the WHERE id, bound to the same id as the first, so for id 7
        // the statement sets id = 7 where id = 7 and the key never changes; if no row has that id,
        // nothing is updated.
        statement.bindLong(5, entity.id.toLong())
      }
    }
  }

  public override fun insertUserCheckin(userCheckin: UserCheckinEntity) {
    // The flags false, true run this as a write inside a transaction; the reads below pass true,
    // false for a read-only call without one.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfUserCheckinEntity.insert(_connection, userCheckin)
    }
  }

  public override fun deleteUserCheckin(userCheckin: UserCheckinEntity) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfUserCheckinEntity.handle(_connection, userCheckin)
    }
  }

  public override fun updateUserCheckin(userCheckin: UserCheckinEntity) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfUserCheckinEntity.handle(_connection, userCheckin)
    }
  }

  /**
   * Returns the first row the query yields, or null when no row matches.
   */
  public override fun getUserCheckinById(id: Int): UserCheckinEntity? {
    val _sql: String = "select * from UserCheckin where id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // Column positions are looked up by name once, before stepping, and a missing column
        // throws instead of reading the wrong one.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfResponse: Int = getColumnIndexOrThrow(_stmt, "response")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _result: UserCheckinEntity?
        if (_stmt.step()) {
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
          val _tmpResponse: Int?
          if (_stmt.isNull(_columnIndexOfResponse)) {
            _tmpResponse = null
          } else {
            _tmpResponse = _stmt.getLong(_columnIndexOfResponse).toInt()
          }
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          _result = UserCheckinEntity(_tmpId,_tmpDate,_tmpResponse,_tmpUserId)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding, a column lookup or a read
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns an empty list when no row matches.
   */
  public override fun getUserCheckinsByUser(userId: Int): List<UserCheckinEntity> {
    val _sql: String = "select * from UserCheckin where user_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds userId; for 5 the list holds every check-in whose user_id is 5.
        _stmt.bindLong(_argIndex, userId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfResponse: Int = getColumnIndexOrThrow(_stmt, "response")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _result: MutableList<UserCheckinEntity> = mutableListOf()
        // Each step yields one row, mapped into a new entity in the order SQLite returns them; the
        // query has no ORDER BY, so that order is not fixed.
        while (_stmt.step()) {
          val _item: UserCheckinEntity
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
          val _tmpResponse: Int?
          if (_stmt.isNull(_columnIndexOfResponse)) {
            _tmpResponse = null
          } else {
            _tmpResponse = _stmt.getLong(_columnIndexOfResponse).toInt()
          }
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          _item = UserCheckinEntity(_tmpId,_tmpDate,_tmpResponse,_tmpUserId)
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
  public override fun getAllUserCheckin(): List<UserCheckinEntity> {
    // No WHERE clause, so the list holds one entity for every row in the table.
    val _sql: String = "select * from UserCheckin"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfResponse: Int = getColumnIndexOrThrow(_stmt, "response")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _result: MutableList<UserCheckinEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserCheckinEntity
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
          val _tmpResponse: Int?
          if (_stmt.isNull(_columnIndexOfResponse)) {
            _tmpResponse = null
          } else {
            _tmpResponse = _stmt.getLong(_columnIndexOfResponse).toInt()
          }
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          _item = UserCheckinEntity(_tmpId,_tmpDate,_tmpResponse,_tmpUserId)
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
