/*
 * Maps UserWorkoutEntity objects to and from rows of the UserWorkout table in a RoomDatabase. The
 * init block builds three statement adapters, for insert, delete and update, which bind an
 * entity's fields to numbered SQL parameters. The write methods pass an entity to one of these
 * adapters. The three query methods prepare plain SELECT statements and rebuild entities column by
 * column. Both directions share one DateConverter, so dates are stored as the Long it produces and
 * read back through it, while booleans travel as 1, 0 or NULL and nullable Int fields as NULL or
 * their value.
 */
package com.gartenia.datalayer.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.gartenia.datalayer.converters.DateConverter
import com.gartenia.datalayer.entities.UserWorkoutEntity

import java.util.Date

import kotlin.reflect.KClass

/**
 * Room DAO for the `UserWorkout` table. Every method runs its SQL through performBlocking, so each
 * call blocks the calling thread until the database work finishes.
 */
@Suppress("UNCHECKED_CAST")
public class UserWorkoutDAO_Impl(
  __db: RoomDatabase,
) : UserWorkoutDAO {
  /**
   * Every method borrows its connection from this database through performBlocking. It is set once
   * in init from the constructor argument.
   */
  private val __db: RoomDatabase

  /**
   * A single instance serves the insert and update binders and all three queries, so writes and
   * reads always use the same Date-to-Long mapping.
   */
  private val __dateConverter: DateConverter = DateConverter()

  /**
   * Built once in init and reused for every insertUserWorkout call. It holds the INSERT OR REPLACE
   * text and the binding of all ten columns.
   */
  private val __insertAdapterOfUserWorkoutEntity: EntityInsertAdapter<UserWorkoutEntity>

  /**
   * Deletes by primary key alone: only entity.id is bound, so the entity's other fields have no
   * effect.
   */
  private val __deleteAdapterOfUserWorkoutEntity: EntityDeleteOrUpdateAdapter<UserWorkoutEntity>

  /**
   * Writes all ten columns of the row whose id equals entity.id.
   */
  private val __updateAdapterOfUserWorkoutEntity: EntityDeleteOrUpdateAdapter<UserWorkoutEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfUserWorkoutEntity = object : EntityInsertAdapter<UserWorkoutEntity>() {
      // INSERT OR REPLACE deletes any existing row that conflicts, such as one with the same id,
      // before inserting. Inserting an entity whose id already exists therefore overwrites that
      // row. nullif(?, 0) turns an id of 0 into NULL: id 0 sends NULL, while id 7 sends 7.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `UserWorkout` (`id`,`completed`,`date`,`had_treatment_in_last_two_days`,`plan_week`,`workout_type`,`user_id`,`post_workout_fatigue_id`,`intensity_value`,`pre_workout_fatigue_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      // Parameter numbers follow the column list in createQuery: 1 is id, 2 completed, 3 date, and
      // so on up to 10 for pre_workout_fatigue_id. Adding or reordering a column means changing
      // the SQL text and every index here together.
      protected override fun bind(statement: SQLiteStatement, entity: UserWorkoutEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpCompleted: Boolean? = entity.completed
        // Booleans are stored as integers: true becomes 1 and false becomes 0. Null stays null, so
        // the column receives SQL NULL rather than either number.
        val _tmp: Int? = if (_tmpCompleted == null) null else if (_tmpCompleted) 1 else 0
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp.toLong())
        }
        val _tmpDate: Date? = entity.date
        // The Long comes from DateConverter.fromDate. Whenever that result is null, the date
        // column is bound as NULL.
        val _tmp_1: Long? = __dateConverter.fromDate(_tmpDate)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp_1)
        }
        val _tmpHadTreatmentInLastTwoDays: Boolean? = entity.hadTreatmentInLastTwoDays
        val _tmp_2: Int? = if (_tmpHadTreatmentInLastTwoDays == null) null else if (_tmpHadTreatmentInLastTwoDays) 1 else 0
        if (_tmp_2 == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp_2.toLong())
        }
        // Nullable Int fields all follow one pattern: null binds NULL, and any other value binds
        // as a Long, so a planWeek of 3 binds 3.
        val _tmpPlanWeek: Int? = entity.planWeek
        if (_tmpPlanWeek == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpPlanWeek.toLong())
        }
        val _tmpWorkoutType: Int? = entity.workoutType
        if (_tmpWorkoutType == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpWorkoutType.toLong())
        }
        // userId and postWorkoutFatigueId are non-null Ints, so they are bound directly with no
        // NULL branch.
        statement.bindLong(7, entity.userId.toLong())
        statement.bindLong(8, entity.postWorkoutFatigueId.toLong())
        val _tmpIntensityValue: Int? = entity.intensityValue
        if (_tmpIntensityValue == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpIntensityValue.toLong())
        }
        val _tmpPreWorkoutFatigueId: Int? = entity.preWorkoutFatigueId
        if (_tmpPreWorkoutFatigueId == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpPreWorkoutFatigueId.toLong())
        }
      }
    }
    this.__deleteAdapterOfUserWorkoutEntity = object : EntityDeleteOrUpdateAdapter<UserWorkoutEntity>() {
      // If no row has that id, nothing is deleted and no error is raised.
      protected override fun createQuery(): String = "DELETE FROM `UserWorkout` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserWorkoutEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfUserWorkoutEntity = object : EntityDeleteOrUpdateAdapter<UserWorkoutEntity>() {
      // UPDATE OR ABORT stops the statement on a constraint violation, undoing its changes and
      // throwing. id is both set (parameter 1) and matched (parameter 11) from the same entity.id,
      // so the key never changes through this adapter. An entity whose id has no row updates
      // nothing.
      protected override fun createQuery(): String = "UPDATE OR ABORT `UserWorkout` SET `id` = ?,`completed` = ?,`date` = ?,`had_treatment_in_last_two_days` = ?,`plan_week` = ?,`workout_type` = ?,`user_id` = ?,`post_workout_fatigue_id` = ?,`intensity_value` = ?,`pre_workout_fatigue_id` = ? WHERE `id` = ?"

      // Parameters 1 to 10 mirror the insert binder exactly, so keep the two in step when columns
      // change.
      protected override fun bind(statement: SQLiteStatement, entity: UserWorkoutEntity) {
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
        val _tmpHadTreatmentInLastTwoDays: Boolean? = entity.hadTreatmentInLastTwoDays
        val _tmp_2: Int? = if (_tmpHadTreatmentInLastTwoDays == null) null else if (_tmpHadTreatmentInLastTwoDays) 1 else 0
        if (_tmp_2 == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp_2.toLong())
        }
        val _tmpPlanWeek: Int? = entity.planWeek
        if (_tmpPlanWeek == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpPlanWeek.toLong())
        }
        val _tmpWorkoutType: Int? = entity.workoutType
        if (_tmpWorkoutType == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpWorkoutType.toLong())
        }
        statement.bindLong(7, entity.userId.toLong())
        statement.bindLong(8, entity.postWorkoutFatigueId.toLong())
        val _tmpIntensityValue: Int? = entity.intensityValue
        if (_tmpIntensityValue == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpIntensityValue.toLong())
        }
        val _tmpPreWorkoutFatigueId: Int? = entity.preWorkoutFatigueId
        if (_tmpPreWorkoutFatigueId == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpPreWorkoutFatigueId.toLong())
        }
        // This binds the WHERE parameter. In SQLite an unbound parameter acts as NULL, and id =
        // NULL matches no row, so this line is what lets the update reach its row.
        statement.bindLong(11, entity.id.toLong())
      }
    }
  }

  /**
   * Returns the rowId of the inserted row.
   */
  public override fun insertUserWorkout(userWorkout: UserWorkoutEntity): Long = performBlocking(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfUserWorkoutEntity.insertAndReturnId(_connection, userWorkout)
    // The id is returned unchanged to the caller. A failing insert throws out of performBlocking
    // instead of returning a value.
    _result
  }

  /**
   * Writes pass isReadOnly false and inTransaction true, so the delete runs inside its own
   * transaction on a writable connection.
   */
  public override fun deleteUserWorkout(userWorkout: UserWorkoutEntity) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfUserWorkoutEntity.handle(_connection, userWorkout)
    }
  }

  /**
   * Callers get no row count back, so an entity whose id matches no row completes without any
   * signal.
   */
  public override fun updateUserWorkout(userWorkout: UserWorkoutEntity) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfUserWorkoutEntity.handle(_connection, userWorkout)
    }
  }

  /**
   * Clears every row of the table, across all users.
   */
  public override fun deleteAllUserWorkouts() {
    // The statement has no parameters, so nothing is bound before it is stepped.
    val _sql: String = "DELETE FROM UserWorkout"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the whole DELETE. Its boolean result is ignored because a DELETE yields no
        // rows.
        _stmt.step()
      } finally {
        // Closing in finally releases the statement even when step throws. The query methods below
        // follow the same rule.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row the query yields. Throws IllegalStateException when no row matches,
   * because the declared return type is non-null.
   */
  public override fun getUserWorkoutById(id: Int): UserWorkoutEntity {
    // The id is bound to parameter 1, because SQLite parameters are numbered from 1.
    val _sql: String = "select * from UserWorkout where id = ?"
    // Reads pass isReadOnly true and inTransaction false, so they use a read-only connection and
    // open no transaction of their own.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // Columns are found by name in the result of select *, so their physical order in the
        // table does not matter. A missing column throws here, before any row is read. The lookup
        // runs once, before stepping.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfHadTreatmentInLastTwoDays: Int = getColumnIndexOrThrow(_stmt,
            "had_treatment_in_last_two_days")
        val _columnIndexOfPlanWeek: Int = getColumnIndexOrThrow(_stmt, "plan_week")
        val _columnIndexOfWorkoutType: Int = getColumnIndexOrThrow(_stmt, "workout_type")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfPostWorkoutFatigueId: Int = getColumnIndexOrThrow(_stmt,
            "post_workout_fatigue_id")
        val _columnIndexOfIntensityValue: Int = getColumnIndexOrThrow(_stmt, "intensity_value")
        val _columnIndexOfPreWorkoutFatigueId: Int = getColumnIndexOrThrow(_stmt,
            "pre_workout_fatigue_id")
        val _result: UserWorkoutEntity
        // Only the first row is read. Any further matching rows are left unread.
        if (_stmt.step()) {
          val _tmpId: Int
          // Non-null entity fields are read with no isNull check, and the Long is narrowed to Int
          // with toInt.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCompleted: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfCompleted)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          }
          // Any non-zero integer reads as true: a stored 1 or 2 both give true, 0 gives false and
          // NULL gives null. The stored value comes back as it was written, as long as only 1 and
          // 0 were written.
          _tmpCompleted = _tmp?.let { it != 0 }
          val _tmpDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfDate)
          }
          // toDate receives null when the column is NULL. What it returns in that case is decided
          // by DateConverter.
          _tmpDate = __dateConverter.toDate(_tmp_1)
          val _tmpHadTreatmentInLastTwoDays: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHadTreatmentInLastTwoDays)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHadTreatmentInLastTwoDays).toInt()
          }
          _tmpHadTreatmentInLastTwoDays = _tmp_2?.let { it != 0 }
          val _tmpPlanWeek: Int?
          if (_stmt.isNull(_columnIndexOfPlanWeek)) {
            _tmpPlanWeek = null
          } else {
            _tmpPlanWeek = _stmt.getLong(_columnIndexOfPlanWeek).toInt()
          }
          val _tmpWorkoutType: Int?
          if (_stmt.isNull(_columnIndexOfWorkoutType)) {
            _tmpWorkoutType = null
          } else {
            _tmpWorkoutType = _stmt.getLong(_columnIndexOfWorkoutType).toInt()
          }
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpPostWorkoutFatigueId: Int
          _tmpPostWorkoutFatigueId = _stmt.getLong(_columnIndexOfPostWorkoutFatigueId).toInt()
          val _tmpIntensityValue: Int?
          if (_stmt.isNull(_columnIndexOfIntensityValue)) {
            _tmpIntensityValue = null
          } else {
            _tmpIntensityValue = _stmt.getLong(_columnIndexOfIntensityValue).toInt()
          }
          val _tmpPreWorkoutFatigueId: Int?
          if (_stmt.isNull(_columnIndexOfPreWorkoutFatigueId)) {
            _tmpPreWorkoutFatigueId = null
          } else {
            _tmpPreWorkoutFatigueId = _stmt.getLong(_columnIndexOfPreWorkoutFatigueId).toInt()
          }
          _result = UserWorkoutEntity(_tmpId,_tmpCompleted,_tmpDate,_tmpHadTreatmentInLastTwoDays,_tmpPlanWeek,_tmpWorkoutType,_tmpUserId,_tmpPostWorkoutFatigueId,_tmpIntensityValue,_tmpPreWorkoutFatigueId)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.gartenia.datalayer.entities.UserWorkoutEntity>.")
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
  public override fun getUserWorkoutByUser(userId: Int): List<UserWorkoutEntity> {
    // Rows are matched on user_id. With no ORDER BY, they keep whatever order SQLite returns them
    // in.
    val _sql: String = "select * from UserWorkout where user_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfHadTreatmentInLastTwoDays: Int = getColumnIndexOrThrow(_stmt,
            "had_treatment_in_last_two_days")
        val _columnIndexOfPlanWeek: Int = getColumnIndexOrThrow(_stmt, "plan_week")
        val _columnIndexOfWorkoutType: Int = getColumnIndexOrThrow(_stmt, "workout_type")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfPostWorkoutFatigueId: Int = getColumnIndexOrThrow(_stmt,
            "post_workout_fatigue_id")
        val _columnIndexOfIntensityValue: Int = getColumnIndexOrThrow(_stmt, "intensity_value")
        val _columnIndexOfPreWorkoutFatigueId: Int = getColumnIndexOrThrow(_stmt,
            "pre_workout_fatigue_id")
        // One entity is appended for each row that step yields.
        val _result: MutableList<UserWorkoutEntity> = mutableListOf()
        // step returns false once the rows run out, which ends the loop. The column indices found
        // above are reused for every row.
        while (_stmt.step()) {
          val _item: UserWorkoutEntity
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
          _tmpDate = __dateConverter.toDate(_tmp_1)
          val _tmpHadTreatmentInLastTwoDays: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHadTreatmentInLastTwoDays)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHadTreatmentInLastTwoDays).toInt()
          }
          _tmpHadTreatmentInLastTwoDays = _tmp_2?.let { it != 0 }
          val _tmpPlanWeek: Int?
          if (_stmt.isNull(_columnIndexOfPlanWeek)) {
            _tmpPlanWeek = null
          } else {
            _tmpPlanWeek = _stmt.getLong(_columnIndexOfPlanWeek).toInt()
          }
          val _tmpWorkoutType: Int?
          if (_stmt.isNull(_columnIndexOfWorkoutType)) {
            _tmpWorkoutType = null
          } else {
            _tmpWorkoutType = _stmt.getLong(_columnIndexOfWorkoutType).toInt()
          }
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpPostWorkoutFatigueId: Int
          _tmpPostWorkoutFatigueId = _stmt.getLong(_columnIndexOfPostWorkoutFatigueId).toInt()
          val _tmpIntensityValue: Int?
          if (_stmt.isNull(_columnIndexOfIntensityValue)) {
            _tmpIntensityValue = null
          } else {
            _tmpIntensityValue = _stmt.getLong(_columnIndexOfIntensityValue).toInt()
          }
          val _tmpPreWorkoutFatigueId: Int?
          if (_stmt.isNull(_columnIndexOfPreWorkoutFatigueId)) {
            _tmpPreWorkoutFatigueId = null
          } else {
            _tmpPreWorkoutFatigueId = _stmt.getLong(_columnIndexOfPreWorkoutFatigueId).toInt()
          }
          // Arguments reach the UserWorkoutEntity constructor by position. A change to that
          // constructor's parameter order has to be matched here, in getUserWorkoutById and in
          // getAllUserWorkout.
          _item = UserWorkoutEntity(_tmpId,_tmpCompleted,_tmpDate,_tmpHadTreatmentInLastTwoDays,_tmpPlanWeek,_tmpWorkoutType,_tmpUserId,_tmpPostWorkoutFatigueId,_tmpIntensityValue,_tmpPreWorkoutFatigueId)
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
  public override fun getAllUserWorkout(): List<UserWorkoutEntity> {
    // With no WHERE clause and no ORDER BY, this returns every row for every user, in whatever
    // order SQLite yields them.
    val _sql: String = "select * from UserWorkout"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // There are no parameters to bind, so the column lookup starts straight after prepare.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfHadTreatmentInLastTwoDays: Int = getColumnIndexOrThrow(_stmt,
            "had_treatment_in_last_two_days")
        val _columnIndexOfPlanWeek: Int = getColumnIndexOrThrow(_stmt, "plan_week")
        val _columnIndexOfWorkoutType: Int = getColumnIndexOrThrow(_stmt, "workout_type")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfPostWorkoutFatigueId: Int = getColumnIndexOrThrow(_stmt,
            "post_workout_fatigue_id")
        val _columnIndexOfIntensityValue: Int = getColumnIndexOrThrow(_stmt, "intensity_value")
        val _columnIndexOfPreWorkoutFatigueId: Int = getColumnIndexOrThrow(_stmt,
            "pre_workout_fatigue_id")
        val _result: MutableList<UserWorkoutEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserWorkoutEntity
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
          _tmpDate = __dateConverter.toDate(_tmp_1)
          val _tmpHadTreatmentInLastTwoDays: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHadTreatmentInLastTwoDays)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHadTreatmentInLastTwoDays).toInt()
          }
          _tmpHadTreatmentInLastTwoDays = _tmp_2?.let { it != 0 }
          val _tmpPlanWeek: Int?
          if (_stmt.isNull(_columnIndexOfPlanWeek)) {
            _tmpPlanWeek = null
          } else {
            _tmpPlanWeek = _stmt.getLong(_columnIndexOfPlanWeek).toInt()
          }
          val _tmpWorkoutType: Int?
          if (_stmt.isNull(_columnIndexOfWorkoutType)) {
            _tmpWorkoutType = null
          } else {
            _tmpWorkoutType = _stmt.getLong(_columnIndexOfWorkoutType).toInt()
          }
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpPostWorkoutFatigueId: Int
          _tmpPostWorkoutFatigueId = _stmt.getLong(_columnIndexOfPostWorkoutFatigueId).toInt()
          val _tmpIntensityValue: Int?
          if (_stmt.isNull(_columnIndexOfIntensityValue)) {
            _tmpIntensityValue = null
          } else {
            _tmpIntensityValue = _stmt.getLong(_columnIndexOfIntensityValue).toInt()
          }
          val _tmpPreWorkoutFatigueId: Int?
          if (_stmt.isNull(_columnIndexOfPreWorkoutFatigueId)) {
            _tmpPreWorkoutFatigueId = null
          } else {
            _tmpPreWorkoutFatigueId = _stmt.getLong(_columnIndexOfPreWorkoutFatigueId).toInt()
          }
          // Each row maps exactly as in getUserWorkoutByUser. The three readers share no helper,
          // so any change to the mapping must be made in all three.
          _item = UserWorkoutEntity(_tmpId,_tmpCompleted,_tmpDate,_tmpHadTreatmentInLastTwoDays,_tmpPlanWeek,_tmpWorkoutType,_tmpUserId,_tmpPostWorkoutFatigueId,_tmpIntensityValue,_tmpPreWorkoutFatigueId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The empty list tells the caller that no converter needs to be supplied for this class.
   */
  public companion object {
    /**
     * DateConverter is created directly in this class, so no converter has to be supplied from
     * outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
