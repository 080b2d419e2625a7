/*
 * Persists UserVitalsEntity rows in the `UserVitals` table and reads them back through Room's
 * SQLite statement API. Three adapters made once in init carry the insert, delete and update SQL
 * and copy an entity's fields into numbered parameters; the write methods run them on a writable
 * connection in a transaction. The three readers prepare a SELECT, map the seven columns by name
 * and rebuild entities, reading the nullable blood pressure, waist and weight fields through
 * isNull checks. Unlike those fields, date must convert to a non-null Date, so a row whose date
 * yields null makes the whole read throw.
 */
package com.gartenia.datalayer.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.gartenia.datalayer.converters.DateConverter
import com.gartenia.datalayer.entities.UserVitalsEntity

import java.util.Date

import kotlin.reflect.KClass

/**
 * Room DAO for the `UserVitals` table. Every method runs its SQL through performBlocking, so each
 * call blocks the calling thread until the database work finishes.
 */
@Suppress("UNCHECKED_CAST")
public class UserVitalsDAO_Impl(
  __db: RoomDatabase,
) : UserVitalsDAO {
  /**
   * Every performBlocking call gets its connection from this database.
   */
  private val __db: RoomDatabase

  /**
   * Shared by the bind steps, which turn the entity's date into a number, and by the readers,
   * which turn it back into a date.
   */
  private val __dateConverter: DateConverter = DateConverter()

  /**
   * Created once and reused; createQuery and bind must keep the same column order.
   */
  private val __insertAdapterOfUserVitalsEntity: EntityInsertAdapter<UserVitalsEntity>

  private val __deleteAdapterOfUserVitalsEntity: EntityDeleteOrUpdateAdapter<UserVitalsEntity>

  private val __updateAdapterOfUserVitalsEntity: EntityDeleteOrUpdateAdapter<UserVitalsEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfUserVitalsEntity = object : EntityInsertAdapter<UserVitalsEntity>() {
      // Seven columns take seven parameters. The first goes through nullif, so an id of 0 inserts
      // without an explicit key, and OR ABORT turns a key or constraint clash into an exception.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `UserVitals` (`id`,`user_id`,`date`,`blood_pressure_systolic`,`blood_pressure_diastolic`,`waist_measurement`,`weight`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserVitalsEntity) {
        statement.bindLong(1, entity.id.toLong())
        // user_id sits second here, unlike UserTest and UserFatigue where it comes after the data
        // fields, so positions must be read from this column list.
        statement.bindLong(2, entity.userId.toLong())
        // entity.date is handed straight to the converter; if the converter returns null, SQL NULL
        // is bound.
        val _tmp: Long? = __dateConverter.fromDate(entity.date)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        val _tmpBloodPressureSystolic: Int? = entity.bloodPressureSystolic
        if (_tmpBloodPressureSystolic == null) {
          statement.bindNull(4)
        } else {
          // Systolic and diastolic are nullable Ints, and each is bound as SQL NULL when absent.
          statement.bindLong(4, _tmpBloodPressureSystolic.toLong())
        }
        val _tmpBloodPressureDiastolic: Int? = entity.bloodPressureDiastolic
        if (_tmpBloodPressureDiastolic == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpBloodPressureDiastolic.toLong())
        }
        val _tmpWaistMeasurement: Double? = entity.waistMeasurement
        if (_tmpWaistMeasurement == null) {
          statement.bindNull(6)
        } else {
          // Waist and weight are Doubles and use bindDouble, so fractional values such as 82.5 are
          // kept.
          statement.bindDouble(6, _tmpWaistMeasurement)
        }
        val _tmpWeight: Double? = entity.weight
        if (_tmpWeight == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpWeight)
        }
      }
    }
    this.__deleteAdapterOfUserVitalsEntity = object : EntityDeleteOrUpdateAdapter<UserVitalsEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `UserVitals` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserVitalsEntity) {
        // Only id decides which row is removed; the entity's other fields are ignored.
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfUserVitalsEntity = object : EntityDeleteOrUpdateAdapter<UserVitalsEntity>() {
      // Parameter 8 in the WHERE clause picks the row by id and parameter 1 rewrites the same id,
      // so the key does not change.
      protected override fun createQuery(): String = "UPDATE OR ABORT `UserVitals` SET `id` = ?,`user_id` = ?,`date` = ?,`blood_pressure_systolic` = ?,`blood_pressure_diastolic` = ?,`waist_measurement` = ?,`weight` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserVitalsEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.userId.toLong())
        // Same conversion as in the insert adapter, so a date written by either adapter reads back
        // the same way.
        val _tmp: Long? = __dateConverter.fromDate(entity.date)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        val _tmpBloodPressureSystolic: Int? = entity.bloodPressureSystolic
        if (_tmpBloodPressureSystolic == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpBloodPressureSystolic.toLong())
        }
        val _tmpBloodPressureDiastolic: Int? = entity.bloodPressureDiastolic
        if (_tmpBloodPressureDiastolic == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpBloodPressureDiastolic.toLong())
        }
        val _tmpWaistMeasurement: Double? = entity.waistMeasurement
        if (_tmpWaistMeasurement == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpWaistMeasurement)
        }
        val _tmpWeight: Double? = entity.weight
        if (_tmpWeight == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpWeight)
        }
        // Binds the WHERE id, taken from the same entity.id as position 1.
        statement.bindLong(8, entity.id.toLong())
      }
    }
  }

  public override fun insertUserVitals(userTest: UserVitalsEntity) {
    // A conflict under OR ABORT surfaces here as an exception from performBlocking.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfUserVitalsEntity.insert(_connection, userTest)
    }
  }

  /**
   * No matching id is not an error; the deleted-row count from handle is discarded.
   */
  public override fun deleteUserVitals(userTest: UserVitalsEntity) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfUserVitalsEntity.handle(_connection, userTest)
    }
  }

  /**
   * An entity whose id matches no row leaves the table unchanged without notice.
   */
  public override fun updateUserVitals(userTest: UserVitalsEntity) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfUserVitalsEntity.handle(_connection, userTest)
    }
  }

  /**
   * Returns the first row the query yields. Throws IllegalStateException when no row matches,
   * because the declared return type is non-null.
   */
  public override fun getUserVitals(id: Int): UserVitalsEntity {
    val _sql: String = "select * from UserVitals where id = ?"
    // Uses a read-only connection without a transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the single `?`, which SQLite numbers from 1.
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfBloodPressureSystolic: Int = getColumnIndexOrThrow(_stmt,
            "blood_pressure_systolic")
        val _columnIndexOfBloodPressureDiastolic: Int = getColumnIndexOrThrow(_stmt,
            "blood_pressure_diastolic")
        val _columnIndexOfWaistMeasurement: Int = getColumnIndexOrThrow(_stmt, "waist_measurement")
        // All seven positions are resolved before stepping, so a missing column fails even when no
        // row matches.
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _result: UserVitalsEntity
        if (_stmt.step()) {
          val _tmpId: Int
          // toInt() narrows the stored Long, so a number above Int.MAX_VALUE wraps; for example,
          // 2147483648 becomes -2147483648.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpDate: Date
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          // toDate gets null for a NULL column and the stored number otherwise.
          val _tmp_1: Date? = __dateConverter.toDate(_tmp)
          if (_tmp_1 == null) {
            // The entity's date is non-null, so a null from toDate cannot be stored. error()
            // throws IllegalStateException, and the finally block still closes the statement.
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          val _tmpBloodPressureSystolic: Int?
          if (_stmt.isNull(_columnIndexOfBloodPressureSystolic)) {
            _tmpBloodPressureSystolic = null
          } else {
            // Blood pressure values come back through getLong and toInt, the reverse of toLong in
            // the bind step.
            _tmpBloodPressureSystolic = _stmt.getLong(_columnIndexOfBloodPressureSystolic).toInt()
          }
          val _tmpBloodPressureDiastolic: Int?
          if (_stmt.isNull(_columnIndexOfBloodPressureDiastolic)) {
            _tmpBloodPressureDiastolic = null
          } else {
            _tmpBloodPressureDiastolic = _stmt.getLong(_columnIndexOfBloodPressureDiastolic).toInt()
          }
          val _tmpWaistMeasurement: Double?
          if (_stmt.isNull(_columnIndexOfWaistMeasurement)) {
            _tmpWaistMeasurement = null
          } else {
            // getDouble returns a stored integer as a double; for example, 80 reads back as 80.0.
            _tmpWaistMeasurement = _stmt.getDouble(_columnIndexOfWaistMeasurement)
          }
          val _tmpWeight: Double?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmpWeight = null
          } else {
            _tmpWeight = _stmt.getDouble(_columnIndexOfWeight)
          }
          _result = UserVitalsEntity(_tmpId,_tmpUserId,_tmpDate,_tmpBloodPressureSystolic,_tmpBloodPressureDiastolic,_tmpWaistMeasurement,_tmpWeight)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.gartenia.datalayer.entities.UserVitalsEntity>.")
        }
        _result
      } finally {
        // Runs after both a normal return and any error() above.
        _stmt.close()
      }
    }
  }

  /**
   * Only the first matching row is read. Throws IllegalStateException when the user has no
   * row, because the declared return type is non-null.
   */
  public override fun getUserVitalsByUser(userId: Int): UserVitalsEntity {
    val _sql: String = "select * from UserVitals where user_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The user id fills the only `?`, so rows from other users never reach step().
        _stmt.bindLong(_argIndex, userId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfBloodPressureSystolic: Int = getColumnIndexOrThrow(_stmt,
            "blood_pressure_systolic")
        val _columnIndexOfBloodPressureDiastolic: Int = getColumnIndexOrThrow(_stmt,
            "blood_pressure_diastolic")
        val _columnIndexOfWaistMeasurement: Int = getColumnIndexOrThrow(_stmt, "waist_measurement")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _result: UserVitalsEntity
        // Without ORDER BY, SQLite returns matches in no guaranteed order, so which row comes
        // first is not fixed when a user has several.
        if (_stmt.step()) {
          val _tmpId: Int
          // id and user_id have no isNull check because both entity fields are non-null Ints.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpDate: Date
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          // Null here covers a NULL column passed to toDate, and also any stored number that
          // toDate maps to null.
          val _tmp_1: Date? = __dateConverter.toDate(_tmp)
          if (_tmp_1 == null) {
            // Same non-null rule for date as in getUserVitals.
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          val _tmpBloodPressureSystolic: Int?
          if (_stmt.isNull(_columnIndexOfBloodPressureSystolic)) {
            _tmpBloodPressureSystolic = null
          } else {
            _tmpBloodPressureSystolic = _stmt.getLong(_columnIndexOfBloodPressureSystolic).toInt()
          }
          val _tmpBloodPressureDiastolic: Int?
          if (_stmt.isNull(_columnIndexOfBloodPressureDiastolic)) {
            _tmpBloodPressureDiastolic = null
          } else {
            _tmpBloodPressureDiastolic = _stmt.getLong(_columnIndexOfBloodPressureDiastolic).toInt()
          }
          val _tmpWaistMeasurement: Double?
          if (_stmt.isNull(_columnIndexOfWaistMeasurement)) {
            _tmpWaistMeasurement = null
          } else {
            _tmpWaistMeasurement = _stmt.getDouble(_columnIndexOfWaistMeasurement)
          }
          val _tmpWeight: Double?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmpWeight = null
          } else {
            _tmpWeight = _stmt.getDouble(_columnIndexOfWeight)
          }
          _result = UserVitalsEntity(_tmpId,_tmpUserId,_tmpDate,_tmpBloodPressureSystolic,_tmpBloodPressureDiastolic,_tmpWaistMeasurement,_tmpWeight)
        } else {
          // Reached when the user has no row at all.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.gartenia.datalayer.entities.UserVitalsEntity>.")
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
  public override fun getAll(): List<UserVitalsEntity> {
    val _sql: String = "select * from UserVitals"
    // Read-only like the other queries; a fresh list is built for each call.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfBloodPressureSystolic: Int = getColumnIndexOrThrow(_stmt,
            "blood_pressure_systolic")
        val _columnIndexOfBloodPressureDiastolic: Int = getColumnIndexOrThrow(_stmt,
            "blood_pressure_diastolic")
        val _columnIndexOfWaistMeasurement: Int = getColumnIndexOrThrow(_stmt, "waist_measurement")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _result: MutableList<UserVitalsEntity> = mutableListOf()
        // Reads every row; an empty table returns an empty list.
        while (_stmt.step()) {
          val _item: UserVitalsEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          // Declared non-null here, unlike the nullable date in the other two entities.
          val _tmpDate: Date
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmp_1: Date? = __dateConverter.toDate(_tmp)
          if (_tmp_1 == null) {
            // One row whose date converts to null stops the loop and discards the rows already
            // collected, because the exception leaves before _result is returned.
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          val _tmpBloodPressureSystolic: Int?
          if (_stmt.isNull(_columnIndexOfBloodPressureSystolic)) {
            _tmpBloodPressureSystolic = null
          } else {
            _tmpBloodPressureSystolic = _stmt.getLong(_columnIndexOfBloodPressureSystolic).toInt()
          }
          val _tmpBloodPressureDiastolic: Int?
          if (_stmt.isNull(_columnIndexOfBloodPressureDiastolic)) {
            _tmpBloodPressureDiastolic = null
          } else {
            _tmpBloodPressureDiastolic = _stmt.getLong(_columnIndexOfBloodPressureDiastolic).toInt()
          }
          val _tmpWaistMeasurement: Double?
          if (_stmt.isNull(_columnIndexOfWaistMeasurement)) {
            _tmpWaistMeasurement = null
          } else {
            _tmpWaistMeasurement = _stmt.getDouble(_columnIndexOfWaistMeasurement)
          }
          val _tmpWeight: Double?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmpWeight = null
          } else {
            _tmpWeight = _stmt.getDouble(_columnIndexOfWeight)
          }
          _item = UserVitalsEntity(_tmpId,_tmpUserId,_tmpDate,_tmpBloodPressureSystolic,_tmpBloodPressureDiastolic,_tmpWaistMeasurement,_tmpWeight)
          _result.add(_item)
        }
        _result
      } finally {
        // Closed whether the list is returned or error() threw part-way through.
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
