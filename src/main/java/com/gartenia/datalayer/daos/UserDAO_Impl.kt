/*
 * Stores and loads UserEntity rows in the User table of a Room database, implementing UserDAO with
 * three writes and two reads. The writes go through adapters built once in init: insert and update
 * bind all 22 entity fields in one fixed column order, and delete binds only id. Each public
 * method passes its work to performBlocking, which hands the lambda a connection. Writes ask for a
 * writable connection inside a transaction, and reads ask for a read-only one without a
 * transaction. One DateConverter is shared by all paths, turning Date fields into Long values for
 * binding and back into Date when rows are read.
 */
package com.gartenia.datalayer.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

import com.gartenia.datalayer.converters.DateConverter
import com.gartenia.datalayer.entities.UserEntity

import java.util.Date

import kotlin.reflect.KClass

/**
 * Holds the database, one date converter and three statement adapters, all set once at
 * construction and never reassigned. Each call therefore works only with its own connection and
 * statement. Reads match columns by name, so a schema that renames or drops a column makes every
 * read throw before any row is mapped.
 */
@Suppress("UNCHECKED_CAST")
public class UserDAO_Impl(
  __db: RoomDatabase,
) : UserDAO {
  /**
   * The database that every method passes to performBlocking. It is assigned in init from the
   * constructor parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Shared by both bind functions and both readers. fromDate gives a nullable Long for binding,
   * and toDate is applied to the nullable Long read from a column. The bind code writes NULL
   * whenever fromDate returns null.
   */
  private val __dateConverter: DateConverter = DateConverter()

  /**
   * Carries the INSERT statement and the binder that fills its 22 placeholders from an entity.
   */
  private val __insertAdapterOfUserEntity: EntityInsertAdapter<UserEntity>

  /**
   * Carries the DELETE statement, whose only placeholder is the entity's id.
   */
  private val __deleteAdapterOfUserEntity: EntityDeleteOrUpdateAdapter<UserEntity>

  /**
   * Carries the UPDATE statement, which uses 23 placeholders: the 22 columns plus the id again for
   * the WHERE clause.
   */
  private val __updateAdapterOfUserEntity: EntityDeleteOrUpdateAdapter<UserEntity>
  /**
   * All four fields are assigned here rather than at their declarations. Each adapter is an
   * anonymous subclass whose createQuery and bind pair must agree on placeholder count and order.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfUserEntity = object : EntityInsertAdapter<UserEntity>() {
      // nullif(?, 0) stores NULL when the bound id is 0, which lets SQLite pick the key. For
      // example, an entity with id 0 gets a new key, while one with id 7 is stored as 7. OR ABORT
      // makes a conflict, such as a repeated id, fail the statement so the error reaches the
      // caller.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `User` (`id`,`age`,`cancer_stage`,`cancer_type`,`caregiver`,`days_exercised_for_aerobic`,`days_exercised_for_strength`,`exercise_plan`,`gender`,`height`,`height_unit`,`name`,`plan_start_date`,`program_confirmation`,`treatment_end_date`,`treatment_frequency`,`treatment_next_date`,`treatment_type`,`weight`,`weight_unit`,`userId`,`groupId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes 1 to 22 follow the column list above exactly. Inserting a column in
      // the SQL means shifting every later index here and in the update binder. Int fields are
      // widened with toLong because statements bind integers as Long.
      protected override fun bind(statement: SQLiteStatement, entity: UserEntity) {
        // The id is bound as it stands, and the SQL above turns a zero into NULL.
        statement.bindLong(1, entity.id.toLong())
        val _tmpAge: Int? = entity.age
        if (_tmpAge == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpAge.toLong())
        }
        val _tmpCancerStage: Int? = entity.cancerStage
        if (_tmpCancerStage == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpCancerStage.toLong())
        }
        val _tmpCancerType: Int? = entity.cancerType
        if (_tmpCancerType == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpCancerType.toLong())
        }
        val _tmpCaregiver: Boolean? = entity.caregiver
        // Collapses the nullable Boolean into three states: true is stored as 1, false as 0 and
        // null as NULL. The readers turn any non-zero value back into true.
        val _tmp: Int? = if (_tmpCaregiver == null) null else if (_tmpCaregiver) 1 else 0
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        val _tmpDaysExercisedForAerobic: Int? = entity.daysExercisedForAerobic
        if (_tmpDaysExercisedForAerobic == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpDaysExercisedForAerobic.toLong())
        }
        val _tmpDaysExercisedForStrength: Int? = entity.daysExercisedForStrength
        if (_tmpDaysExercisedForStrength == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDaysExercisedForStrength.toLong())
        }
        val _tmpExercisePlan: Int? = entity.exercisePlan
        if (_tmpExercisePlan == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpExercisePlan.toLong())
        }
        val _tmpGender: Int? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpGender.toLong())
        }
        // Height and weight are the only fields bound as doubles, and their unit strings are bound
        // separately as text.
        val _tmpHeight: Double? = entity.height
        if (_tmpHeight == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpHeight)
        }
        val _tmpHeightUnit: String? = entity.heightUnit
        if (_tmpHeightUnit == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpHeightUnit)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpName)
        }
        // The three Date fields go through the converter, and a null result becomes a NULL column
        // instead of a number.
        val _tmpPlanStartDate: Date? = entity.planStartDate
        val _tmp_1: Long? = __dateConverter.fromDate(_tmpPlanStartDate)
        if (_tmp_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp_1)
        }
        val _tmpProgramConfirmation: Int? = entity.programConfirmation
        if (_tmpProgramConfirmation == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpProgramConfirmation.toLong())
        }
        val _tmpTreatmentEndDate: Date? = entity.treatmentEndDate
        val _tmp_2: Long? = __dateConverter.fromDate(_tmpTreatmentEndDate)
        if (_tmp_2 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp_2)
        }
        val _tmpTreatmentFrequency: Int? = entity.treatmentFrequency
        if (_tmpTreatmentFrequency == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpTreatmentFrequency.toLong())
        }
        val _tmpTreatmentNextDate: Date? = entity.treatmentNextDate
        val _tmp_3: Long? = __dateConverter.fromDate(_tmpTreatmentNextDate)
        if (_tmp_3 == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmp_3)
        }
        val _tmpTreatmentType: Int? = entity.treatmentType
        if (_tmpTreatmentType == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpTreatmentType.toLong())
        }
        val _tmpWeight: Double? = entity.weight
        if (_tmpWeight == null) {
          statement.bindNull(19)
        } else {
          statement.bindDouble(19, _tmpWeight)
        }
        val _tmpWeightUnit: String? = entity.weightUnit
        if (_tmpWeightUnit == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpWeightUnit)
        }
        // userId is non-nullable on the entity, so it is bound directly with no null branch. Every
        // row written here therefore has text in that column.
        statement.bindText(21, entity.userId)
        val _tmpGroupId: String? = entity.groupId
        if (_tmpGroupId == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpGroupId)
        }
      }
    }
    // Only the id is bound, so the other fields of the passed entity play no part in which row
    // goes. An id that matches no row deletes nothing.
    this.__deleteAdapterOfUserEntity = object : EntityDeleteOrUpdateAdapter<UserEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `User` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfUserEntity = object : EntityDeleteOrUpdateAdapter<UserEntity>() {
      // Every column is rewritten, including id, and the row is chosen by the id in the 23rd
      // placeholder. Both placeholders receive the same entity.id, so this path cannot move a row
      // to a new key. OR ABORT fails the statement on a constraint conflict.
      protected override fun createQuery(): String = "UPDATE OR ABORT `User` SET `id` = ?,`age` = ?,`cancer_stage` = ?,`cancer_type` = ?,`caregiver` = ?,`days_exercised_for_aerobic` = ?,`days_exercised_for_strength` = ?,`exercise_plan` = ?,`gender` = ?,`height` = ?,`height_unit` = ?,`name` = ?,`plan_start_date` = ?,`program_confirmation` = ?,`treatment_end_date` = ?,`treatment_frequency` = ?,`treatment_next_date` = ?,`treatment_type` = ?,`weight` = ?,`weight_unit` = ?,`userId` = ?,`groupId` = ? WHERE `id` = ?"

      // Placeholders 1 to 22 are bound in the same order and with the same null handling as the
      // insert binder. Keep the two in step when fields change.
      protected override fun bind(statement: SQLiteStatement, entity: UserEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpAge: Int? = entity.age
        if (_tmpAge == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpAge.toLong())
        }
        val _tmpCancerStage: Int? = entity.cancerStage
        if (_tmpCancerStage == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpCancerStage.toLong())
        }
        val _tmpCancerType: Int? = entity.cancerType
        if (_tmpCancerType == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpCancerType.toLong())
        }
        val _tmpCaregiver: Boolean? = entity.caregiver
        // Same three-state Boolean mapping as on insert, so a row written here reads back with the
        // same caregiver value.
        val _tmp: Int? = if (_tmpCaregiver == null) null else if (_tmpCaregiver) 1 else 0
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        val _tmpDaysExercisedForAerobic: Int? = entity.daysExercisedForAerobic
        if (_tmpDaysExercisedForAerobic == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpDaysExercisedForAerobic.toLong())
        }
        val _tmpDaysExercisedForStrength: Int? = entity.daysExercisedForStrength
        if (_tmpDaysExercisedForStrength == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDaysExercisedForStrength.toLong())
        }
        val _tmpExercisePlan: Int? = entity.exercisePlan
        if (_tmpExercisePlan == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpExercisePlan.toLong())
        }
        val _tmpGender: Int? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpGender.toLong())
        }
        val _tmpHeight: Double? = entity.height
        if (_tmpHeight == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpHeight)
        }
        val _tmpHeightUnit: String? = entity.heightUnit
        if (_tmpHeightUnit == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpHeightUnit)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpName)
        }
        val _tmpPlanStartDate: Date? = entity.planStartDate
        val _tmp_1: Long? = __dateConverter.fromDate(_tmpPlanStartDate)
        if (_tmp_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp_1)
        }
        val _tmpProgramConfirmation: Int? = entity.programConfirmation
        if (_tmpProgramConfirmation == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpProgramConfirmation.toLong())
        }
        val _tmpTreatmentEndDate: Date? = entity.treatmentEndDate
        val _tmp_2: Long? = __dateConverter.fromDate(_tmpTreatmentEndDate)
        if (_tmp_2 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp_2)
        }
        val _tmpTreatmentFrequency: Int? = entity.treatmentFrequency
        if (_tmpTreatmentFrequency == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpTreatmentFrequency.toLong())
        }
        val _tmpTreatmentNextDate: Date? = entity.treatmentNextDate
        val _tmp_3: Long? = __dateConverter.fromDate(_tmpTreatmentNextDate)
        if (_tmp_3 == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmp_3)
        }
        val _tmpTreatmentType: Int? = entity.treatmentType
        if (_tmpTreatmentType == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpTreatmentType.toLong())
        }
        val _tmpWeight: Double? = entity.weight
        if (_tmpWeight == null) {
          statement.bindNull(19)
        } else {
          statement.bindDouble(19, _tmpWeight)
        }
        val _tmpWeightUnit: String? = entity.weightUnit
        if (_tmpWeightUnit == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpWeightUnit)
        }
        statement.bindText(21, entity.userId)
        val _tmpGroupId: String? = entity.groupId
        if (_tmpGroupId == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpGroupId)
        }
        // The WHERE placeholder takes the same id as column 1, so the row is found by the key the
        // entity already carries.
        statement.bindLong(23, entity.id.toLong())
      }
    }
  }

  /**
   * Runs the insert inside a write transaction and returns nothing. Any key assigned by SQLite for
   * an id of 0 is not read back here.
   */
  public override fun insertUser(user: UserEntity) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfUserEntity.insert(_connection, user)
    }
  }

  /**
   * Deletes by id inside a write transaction. The adapter's result is not returned, so a missing
   * row goes unreported to the caller.
   */
  public override fun deleteUser(user: UserEntity) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfUserEntity.handle(_connection, user)
    }
  }

  /**
   * Rewrites the row whose id matches the entity. When no row has that id, nothing changes and no
   * error is raised from this method.
   */
  public override fun updateUser(user: UserEntity) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfUserEntity.handle(_connection, user)
    }
  }

  /**
   * Reads every row of User into a new list, in whatever order SQLite returns them, since the
   * query has no ORDER BY.
   */
  public override fun getAllUser(): List<UserEntity> {
    val _sql: String = "SELECT * FROM User"
    // Read-only and outside a transaction. The lambda's value, the finished list, is what
    // performBlocking returns.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement whether mapping finishes or throws partway through.
      try {
        // Column indexes are looked up by name once, before stepping, so SELECT * may return
        // columns in any order. A missing name throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
        val _columnIndexOfCancerStage: Int = getColumnIndexOrThrow(_stmt,
            "cancer_stage")
        val _columnIndexOfCancerType: Int = getColumnIndexOrThrow(_stmt,
            "cancer_type")
        val _columnIndexOfCaregiver: Int = getColumnIndexOrThrow(_stmt,
            "caregiver")
        val _columnIndexOfDaysExercisedForAerobic: Int =
            getColumnIndexOrThrow(_stmt, "days_exercised_for_aerobic")
        val _columnIndexOfDaysExercisedForStrength: Int =
            getColumnIndexOrThrow(_stmt, "days_exercised_for_strength")
        val _columnIndexOfExercisePlan: Int = getColumnIndexOrThrow(_stmt,
            "exercise_plan")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfHeightUnit: Int = getColumnIndexOrThrow(_stmt,
            "height_unit")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPlanStartDate: Int = getColumnIndexOrThrow(_stmt,
            "plan_start_date")
        val _columnIndexOfProgramConfirmation: Int =
            getColumnIndexOrThrow(_stmt, "program_confirmation")
        val _columnIndexOfTreatmentEndDate: Int = getColumnIndexOrThrow(_stmt,
            "treatment_end_date")
        val _columnIndexOfTreatmentFrequency: Int =
            getColumnIndexOrThrow(_stmt, "treatment_frequency")
        val _columnIndexOfTreatmentNextDate: Int = getColumnIndexOrThrow(_stmt,
            "treatment_next_date")
        val _columnIndexOfTreatmentType: Int = getColumnIndexOrThrow(_stmt,
            "treatment_type")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfWeightUnit: Int = getColumnIndexOrThrow(_stmt,
            "weight_unit")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        // Starts empty, so an empty table yields an empty list and never null.
        val _result: MutableList<UserEntity> = mutableListOf()
        // step moves to the next row and returns false once no rows are left, which ends the loop.
        while (_stmt.step()) {
          val _item: UserEntity
          val _tmpId: Int
          // The id column is read without a null check, matching the non-nullable id in the
          // entity. Values stored from Int fields come back unchanged through toInt.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          // Each nullable column is tested with isNull first, because getLong alone would give 0
          // for NULL and lose the difference between null and zero.
          val _tmpAge: Int?
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null
          } else {
            _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
          }
          val _tmpCancerStage: Int?
          if (_stmt.isNull(_columnIndexOfCancerStage)) {
            _tmpCancerStage = null
          } else {
            _tmpCancerStage = _stmt.getLong(_columnIndexOfCancerStage).toInt()
          }
          val _tmpCancerType: Int?
          if (_stmt.isNull(_columnIndexOfCancerType)) {
            _tmpCancerType = null
          } else {
            _tmpCancerType = _stmt.getLong(_columnIndexOfCancerType).toInt()
          }
          val _tmpCaregiver: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfCaregiver)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCaregiver).toInt()
          }
          // Maps 0 to false and any other stored number to true, so 1 or 2 both read as true. A
          // NULL column stays null.
          _tmpCaregiver = _tmp?.let { it != 0 }
          val _tmpDaysExercisedForAerobic: Int?
          if (_stmt.isNull(_columnIndexOfDaysExercisedForAerobic)) {
            _tmpDaysExercisedForAerobic = null
          } else {
            _tmpDaysExercisedForAerobic = _stmt.getLong(_columnIndexOfDaysExercisedForAerobic).toInt()
          }
          val _tmpDaysExercisedForStrength: Int?
          if (_stmt.isNull(_columnIndexOfDaysExercisedForStrength)) {
            _tmpDaysExercisedForStrength = null
          } else {
            _tmpDaysExercisedForStrength = _stmt.getLong(_columnIndexOfDaysExercisedForStrength).toInt()
          }
          val _tmpExercisePlan: Int?
          if (_stmt.isNull(_columnIndexOfExercisePlan)) {
            _tmpExercisePlan = null
          } else {
            _tmpExercisePlan = _stmt.getLong(_columnIndexOfExercisePlan).toInt()
          }
          val _tmpGender: Int?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getLong(_columnIndexOfGender).toInt()
          }
          val _tmpHeight: Double?
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmpHeight = null
          } else {
            _tmpHeight = _stmt.getDouble(_columnIndexOfHeight)
          }
          val _tmpHeightUnit: String?
          if (_stmt.isNull(_columnIndexOfHeightUnit)) {
            _tmpHeightUnit = null
          } else {
            _tmpHeightUnit = _stmt.getText(_columnIndexOfHeightUnit)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPlanStartDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfPlanStartDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfPlanStartDate)
          }
          // toDate receives null when the column is NULL. The same pattern handles the treatment
          // end and next dates below.
          _tmpPlanStartDate = __dateConverter.toDate(_tmp_1)
          val _tmpProgramConfirmation: Int?
          if (_stmt.isNull(_columnIndexOfProgramConfirmation)) {
            _tmpProgramConfirmation = null
          } else {
            _tmpProgramConfirmation = _stmt.getLong(_columnIndexOfProgramConfirmation).toInt()
          }
          val _tmpTreatmentEndDate: Date?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfTreatmentEndDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfTreatmentEndDate)
          }
          _tmpTreatmentEndDate = __dateConverter.toDate(_tmp_2)
          val _tmpTreatmentFrequency: Int?
          if (_stmt.isNull(_columnIndexOfTreatmentFrequency)) {
            _tmpTreatmentFrequency = null
          } else {
            _tmpTreatmentFrequency = _stmt.getLong(_columnIndexOfTreatmentFrequency).toInt()
          }
          val _tmpTreatmentNextDate: Date?
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfTreatmentNextDate)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfTreatmentNextDate)
          }
          _tmpTreatmentNextDate = __dateConverter.toDate(_tmp_3)
          val _tmpTreatmentType: Int?
          if (_stmt.isNull(_columnIndexOfTreatmentType)) {
            _tmpTreatmentType = null
          } else {
            _tmpTreatmentType = _stmt.getLong(_columnIndexOfTreatmentType).toInt()
          }
          val _tmpWeight: Double?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmpWeight = null
          } else {
            _tmpWeight = _stmt.getDouble(_columnIndexOfWeight)
          }
          val _tmpWeightUnit: String?
          if (_stmt.isNull(_columnIndexOfWeightUnit)) {
            _tmpWeightUnit = null
          } else {
            _tmpWeightUnit = _stmt.getText(_columnIndexOfWeightUnit)
          }
          val _tmpUserId: String
          // Read with no isNull check, since every insert and update in this class always binds
          // text here.
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          // Arguments are positional and must follow the UserEntity constructor order, which here
          // matches the column order of the write SQL.
          _item = UserEntity(_tmpId,_tmpAge,_tmpCancerStage,_tmpCancerType,_tmpCaregiver,_tmpDaysExercisedForAerobic,_tmpDaysExercisedForStrength,_tmpExercisePlan,_tmpGender,_tmpHeight,_tmpHeightUnit,_tmpName,_tmpPlanStartDate,_tmpProgramConfirmation,_tmpTreatmentEndDate,_tmpTreatmentFrequency,_tmpTreatmentNextDate,_tmpTreatmentType,_tmpWeight,_tmpWeightUnit,_tmpUserId,_tmpGroupId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the single row with the given id, or null when there is none.
   */
  public override fun getUserById(id: Int): UserEntity? {
    // LIMIT 1 stops the read after the first match, and a single step is enough to consume it.
    val _sql: String = "SELECT * FROM User WHERE id = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Statement parameters are 1-based, so the id fills the only placeholder at index 1.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // The same by-name column lookup as getAllUser, done after binding and before stepping.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
        val _columnIndexOfCancerStage: Int = getColumnIndexOrThrow(_stmt,
            "cancer_stage")
        val _columnIndexOfCancerType: Int = getColumnIndexOrThrow(_stmt,
            "cancer_type")
        val _columnIndexOfCaregiver: Int = getColumnIndexOrThrow(_stmt,
            "caregiver")
        val _columnIndexOfDaysExercisedForAerobic: Int =
            getColumnIndexOrThrow(_stmt, "days_exercised_for_aerobic")
        val _columnIndexOfDaysExercisedForStrength: Int =
            getColumnIndexOrThrow(_stmt, "days_exercised_for_strength")
        val _columnIndexOfExercisePlan: Int = getColumnIndexOrThrow(_stmt,
            "exercise_plan")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfHeightUnit: Int = getColumnIndexOrThrow(_stmt,
            "height_unit")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPlanStartDate: Int = getColumnIndexOrThrow(_stmt,
            "plan_start_date")
        val _columnIndexOfProgramConfirmation: Int =
            getColumnIndexOrThrow(_stmt, "program_confirmation")
        val _columnIndexOfTreatmentEndDate: Int = getColumnIndexOrThrow(_stmt,
            "treatment_end_date")
        val _columnIndexOfTreatmentFrequency: Int =
            getColumnIndexOrThrow(_stmt, "treatment_frequency")
        val _columnIndexOfTreatmentNextDate: Int = getColumnIndexOrThrow(_stmt,
            "treatment_next_date")
        val _columnIndexOfTreatmentType: Int = getColumnIndexOrThrow(_stmt,
            "treatment_type")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfWeightUnit: Int = getColumnIndexOrThrow(_stmt,
            "weight_unit")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _result: UserEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAge: Int?
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null
          } else {
            _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
          }
          val _tmpCancerStage: Int?
          if (_stmt.isNull(_columnIndexOfCancerStage)) {
            _tmpCancerStage = null
          } else {
            _tmpCancerStage = _stmt.getLong(_columnIndexOfCancerStage).toInt()
          }
          val _tmpCancerType: Int?
          if (_stmt.isNull(_columnIndexOfCancerType)) {
            _tmpCancerType = null
          } else {
            _tmpCancerType = _stmt.getLong(_columnIndexOfCancerType).toInt()
          }
          val _tmpCaregiver: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfCaregiver)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCaregiver).toInt()
          }
          // Same caregiver mapping as the list reader: zero is false, non-zero is true, NULL is
          // null.
          _tmpCaregiver = _tmp?.let { it != 0 }
          val _tmpDaysExercisedForAerobic: Int?
          if (_stmt.isNull(_columnIndexOfDaysExercisedForAerobic)) {
            _tmpDaysExercisedForAerobic = null
          } else {
            _tmpDaysExercisedForAerobic = _stmt.getLong(_columnIndexOfDaysExercisedForAerobic).toInt()
          }
          val _tmpDaysExercisedForStrength: Int?
          if (_stmt.isNull(_columnIndexOfDaysExercisedForStrength)) {
            _tmpDaysExercisedForStrength = null
          } else {
            _tmpDaysExercisedForStrength = _stmt.getLong(_columnIndexOfDaysExercisedForStrength).toInt()
          }
          val _tmpExercisePlan: Int?
          if (_stmt.isNull(_columnIndexOfExercisePlan)) {
            _tmpExercisePlan = null
          } else {
            _tmpExercisePlan = _stmt.getLong(_columnIndexOfExercisePlan).toInt()
          }
          val _tmpGender: Int?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getLong(_columnIndexOfGender).toInt()
          }
          val _tmpHeight: Double?
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmpHeight = null
          } else {
            _tmpHeight = _stmt.getDouble(_columnIndexOfHeight)
          }
          val _tmpHeightUnit: String?
          if (_stmt.isNull(_columnIndexOfHeightUnit)) {
            _tmpHeightUnit = null
          } else {
            _tmpHeightUnit = _stmt.getText(_columnIndexOfHeightUnit)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPlanStartDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfPlanStartDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfPlanStartDate)
          }
          _tmpPlanStartDate = __dateConverter.toDate(_tmp_1)
          val _tmpProgramConfirmation: Int?
          if (_stmt.isNull(_columnIndexOfProgramConfirmation)) {
            _tmpProgramConfirmation = null
          } else {
            _tmpProgramConfirmation = _stmt.getLong(_columnIndexOfProgramConfirmation).toInt()
          }
          val _tmpTreatmentEndDate: Date?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfTreatmentEndDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfTreatmentEndDate)
          }
          _tmpTreatmentEndDate = __dateConverter.toDate(_tmp_2)
          val _tmpTreatmentFrequency: Int?
          if (_stmt.isNull(_columnIndexOfTreatmentFrequency)) {
            _tmpTreatmentFrequency = null
          } else {
            _tmpTreatmentFrequency = _stmt.getLong(_columnIndexOfTreatmentFrequency).toInt()
          }
          val _tmpTreatmentNextDate: Date?
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfTreatmentNextDate)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfTreatmentNextDate)
          }
          _tmpTreatmentNextDate = __dateConverter.toDate(_tmp_3)
          val _tmpTreatmentType: Int?
          if (_stmt.isNull(_columnIndexOfTreatmentType)) {
            _tmpTreatmentType = null
          } else {
            _tmpTreatmentType = _stmt.getLong(_columnIndexOfTreatmentType).toInt()
          }
          val _tmpWeight: Double?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmpWeight = null
          } else {
            _tmpWeight = _stmt.getDouble(_columnIndexOfWeight)
          }
          val _tmpWeightUnit: String?
          if (_stmt.isNull(_columnIndexOfWeightUnit)) {
            _tmpWeightUnit = null
          } else {
            _tmpWeightUnit = _stmt.getText(_columnIndexOfWeightUnit)
          }
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          // The same positional constructor call as in getAllUser, so both readers build identical
          // entities from the same row.
          _result = UserEntity(_tmpId,_tmpAge,_tmpCancerStage,_tmpCancerType,_tmpCaregiver,_tmpDaysExercisedForAerobic,_tmpDaysExercisedForStrength,_tmpExercisePlan,_tmpGender,_tmpHeight,_tmpHeightUnit,_tmpName,_tmpPlanStartDate,_tmpProgramConfirmation,_tmpTreatmentEndDate,_tmpTreatmentFrequency,_tmpTreatmentNextDate,_tmpTreatmentType,_tmpWeight,_tmpWeightUnit,_tmpUserId,_tmpGroupId)
        } else {
          // No row has this id. The caller gets null rather than an exception.
          _result = null
        }
        _result
      } finally {
        // Closes the statement on both the found and not-found paths, and also when mapping
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Holds the converter list for this DAO.
   */
  public companion object {
    /**
     * Reports no converter classes. The DateConverter used above is created by this class itself
     * at construction.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
