/*
 * Stores and loads UserTestEntity rows in the `UserTest` table through Room's SQLite statement
 * API. Write methods pass an entity to one of three adapters built once in init. Each adapter's
 * bind step copies the fields into the numbered `?` parameters of its fixed SQL, turning the
 * nullable Boolean into 1, 0 or NULL and the date into a number through the shared DateConverter.
 * The readers run a SELECT, locate the seven columns by name and rebuild each row in reverse,
 * mapping any nonzero completed value back to true. Writes run in a transaction; reads are
 * read-only and close their statement in a finally block.
 */
package com.gartenia.datalayer.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.gartenia.datalayer.converters.DateConverter
import com.gartenia.datalayer.entities.UserTestEntity

import java.util.Date

import kotlin.reflect.KClass

/**
 * Room DAO for the `UserTest` table. Every method runs its SQL through performBlocking, so each
 * call blocks the calling thread until the database work finishes.
 */
@Suppress("UNCHECKED_CAST")
public class UserTestDAO_Impl(
  __db: RoomDatabase,
) : UserTestDAO {
  /**
   * Supplies the connection for every performBlocking call below.
   */
  private val __db: RoomDatabase

  /**
   * Created here rather than passed in, and used by both the bind steps and the readers for the
   * `date` column.
   */
  private val __dateConverter: DateConverter = DateConverter()

  /**
   * Adapters hold only SQL text and bind logic, so one instance of each is reused for every call.
   */
  private val __insertAdapterOfUserTestEntity: EntityInsertAdapter<UserTestEntity>

  private val __deleteAdapterOfUserTestEntity: EntityDeleteOrUpdateAdapter<UserTestEntity>

  private val __updateAdapterOfUserTestEntity: EntityDeleteOrUpdateAdapter<UserTestEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfUserTestEntity = object : EntityInsertAdapter<UserTestEntity>() {
      // Unlike the fatigue insert, OR ABORT makes a key or constraint conflict throw instead of
      // replacing the row. nullif(?, 0) still turns an id of 0 into NULL, so that row is inserted
      // without an explicit key.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `UserTest` (`id`,`completed`,`date`,`test_type`,`value`,`user_id`,`post_test_fatigue_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserTestEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpCompleted: Boolean? = entity.completed
        // The nullable Boolean becomes a nullable Int: true maps to 1, false to 0, and null stays
        // null and is bound as SQL NULL below.
        val _tmp: Int? = if (_tmpCompleted == null) null else if (_tmpCompleted) 1 else 0
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp.toLong())
        }
        val _tmpDate: Date? = entity.date
        val _tmp_1: Long? = __dateConverter.fromDate(_tmpDate)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp_1)
        }
        val _tmpTestType: Int? = entity.testType
        if (_tmpTestType == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpTestType.toLong())
        }
        val _tmpValue: Double? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(5)
        } else {
          // value is a Double, so it is bound with bindDouble and read back with getDouble.
          statement.bindDouble(5, _tmpValue)
        }
        statement.bindLong(6, entity.userId.toLong())
        // userId and postTestFatigueId are non-null Ints and are always bound as numbers, at
        // positions 6 and 7 to match the column list.
        statement.bindLong(7, entity.postTestFatigueId.toLong())
      }
    }
    this.__deleteAdapterOfUserTestEntity = object : EntityDeleteOrUpdateAdapter<UserTestEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `UserTest` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserTestEntity) {
        // The delete matches on id alone; the entity's other fields are not consulted.
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfUserTestEntity = object : EntityDeleteOrUpdateAdapter<UserTestEntity>() {
      // The WHERE clause uses parameter 8, bound below to the same id as parameter 1, so the key
      // is rewritten with its own value and the row stays under that id.
      protected override fun createQuery(): String = "UPDATE OR ABORT `UserTest` SET `id` = ?,`completed` = ?,`date` = ?,`test_type` = ?,`value` = ?,`user_id` = ?,`post_test_fatigue_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserTestEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpCompleted: Boolean? = entity.completed
        val _tmp: Int? = if (_tmpCompleted == null) null else if (_tmpCompleted) 1 else 0
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp.toLong())
        }
        val _tmpDate: Date? = entity.date
        val _tmp_1: Long? = __dateConverter.fromDate(_tmpDate)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp_1)
        }
        val _tmpTestType: Int? = entity.testType
        if (_tmpTestType == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpTestType.toLong())
        }
        val _tmpValue: Double? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpValue)
        }
        statement.bindLong(6, entity.userId.toLong())
        statement.bindLong(7, entity.postTestFatigueId.toLong())
        // Position 8 fills the WHERE clause and so determines which row is changed.
        statement.bindLong(8, entity.id.toLong())
      }
    }
  }

  /**
   * Calls insert rather than insertAndReturnId, so the new row's id is not returned to the caller.
   */
  public override fun insertUserTest(userTest: UserTestEntity) {
    // An exception raised by OR ABORT propagates out of performBlocking to the caller.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfUserTestEntity.insert(_connection, userTest)
    }
  }

  /**
   * Deletes whatever row has the entity's id. Zero matches is not an error because handle's row
   * count is dropped.
   */
  public override fun deleteUserTest(userTest: UserTestEntity) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfUserTestEntity.handle(_connection, userTest)
    }
  }

  /**
   * An id that matches no row updates nothing and reports nothing.
   */
  public override fun updateUserTest(userTest: UserTestEntity) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfUserTestEntity.handle(_connection, userTest)
    }
  }

  /**
   * Returns the first row the query yields. Throws IllegalStateException when no row matches,
   * because the declared return type is non-null.
   */
  public override fun getUserTestById(id: Int): UserTestEntity {
    val _sql: String = "select * from UserTest where id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Index 1, because SQLite numbers parameters from 1.
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfTestType: Int = getColumnIndexOrThrow(_stmt, "test_type")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        // Every column the entity needs is resolved before the first step(), so a table missing
        // one of them fails even on an empty result.
        val _columnIndexOfPostTestFatigueId: Int = getColumnIndexOrThrow(_stmt,
            "post_test_fatigue_id")
        val _result: UserTestEntity
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCompleted: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfCompleted)) {
            _tmp = null
          } else {
            // Read as a Long and narrowed to Int only so it can be tested against 0.
            _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          }
          // Any nonzero stored value counts as true, so 2 or -1 read back as true; NULL stays null
          // rather than becoming false.
          _tmpCompleted = _tmp?.let { it != 0 }
          val _tmpDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfDate)
          }
          _tmpDate = __dateConverter.toDate(_tmp_1)
          val _tmpTestType: Int?
          if (_stmt.isNull(_columnIndexOfTestType)) {
            _tmpTestType = null
          } else {
            // test_type is kept as a raw Int; no mapping to named values happens here.
            _tmpTestType = _stmt.getLong(_columnIndexOfTestType).toInt()
          }
          val _tmpValue: Double?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null
          } else {
            // getDouble returns a column holding an integer as a double; for example, 3 becomes
            // 3.0.
            _tmpValue = _stmt.getDouble(_columnIndexOfValue)
          }
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpPostTestFatigueId: Int
          // There is no isNull check here, which matches the non-null Int field; the same holds
          // for id and user_id.
          _tmpPostTestFatigueId = _stmt.getLong(_columnIndexOfPostTestFatigueId).toInt()
          _result = UserTestEntity(_tmpId,_tmpCompleted,_tmpDate,_tmpTestType,_tmpValue,_tmpUserId,_tmpPostTestFatigueId)
        } else {
          // Thrown inside performBlocking, so the finally block still closes the statement before
          // the IllegalStateException reaches the caller.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.gartenia.datalayer.entities.UserTestEntity>.")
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
  public override fun getUserTestByUser(userId: Int): List<UserTestEntity> {
    val _sql: String = "select * from UserTest where user_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfTestType: Int = getColumnIndexOrThrow(_stmt, "test_type")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfPostTestFatigueId: Int = getColumnIndexOrThrow(_stmt,
            "post_test_fatigue_id")
        val _result: MutableList<UserTestEntity> = mutableListOf()
        // Loops until step() returns false; no matches leave the list empty.
        while (_stmt.step()) {
          val _item: UserTestEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCompleted: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfCompleted)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          }
          // Same rule as in getUserTestById: 0 reads as false and anything else as true.
          _tmpCompleted = _tmp?.let { it != 0 }
          val _tmpDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfDate)
          }
          _tmpDate = __dateConverter.toDate(_tmp_1)
          val _tmpTestType: Int?
          if (_stmt.isNull(_columnIndexOfTestType)) {
            _tmpTestType = null
          } else {
            _tmpTestType = _stmt.getLong(_columnIndexOfTestType).toInt()
          }
          val _tmpValue: Double?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null
          } else {
            _tmpValue = _stmt.getDouble(_columnIndexOfValue)
          }
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpPostTestFatigueId: Int
          _tmpPostTestFatigueId = _stmt.getLong(_columnIndexOfPostTestFatigueId).toInt()
          _item = UserTestEntity(_tmpId,_tmpCompleted,_tmpDate,_tmpTestType,_tmpValue,_tmpUserId,_tmpPostTestFatigueId)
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
  public override fun getAll(): List<UserTestEntity> {
    val _sql: String = "select * from UserTest"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfTestType: Int = getColumnIndexOrThrow(_stmt, "test_type")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfPostTestFatigueId: Int = getColumnIndexOrThrow(_stmt,
            "post_test_fatigue_id")
        val _result: MutableList<UserTestEntity> = mutableListOf()
        // The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
        while (_stmt.step()) {
          val _item: UserTestEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCompleted: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfCompleted)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          }
          _tmpCompleted = _tmp?.let { it != 0 }
          val _tmpDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfDate)
          }
          // toDate receives the stored number or null, and whatever it returns is kept because the
          // entity's date is nullable.
          _tmpDate = __dateConverter.toDate(_tmp_1)
          val _tmpTestType: Int?
          if (_stmt.isNull(_columnIndexOfTestType)) {
            _tmpTestType = null
          } else {
            _tmpTestType = _stmt.getLong(_columnIndexOfTestType).toInt()
          }
          val _tmpValue: Double?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null
          } else {
            _tmpValue = _stmt.getDouble(_columnIndexOfValue)
          }
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpPostTestFatigueId: Int
          _tmpPostTestFatigueId = _stmt.getLong(_columnIndexOfPostTestFatigueId).toInt()
          _item = UserTestEntity(_tmpId,_tmpCompleted,_tmpDate,_tmpTestType,_tmpValue,_tmpUserId,_tmpPostTestFatigueId)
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
