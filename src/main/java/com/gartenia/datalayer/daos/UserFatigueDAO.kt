/*
 * Room DAO for UserFatigue rows, keyed by id and linked to users through user_id; inserts report
 * the new row id.
 */
package com.gartenia.datalayer.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.gartenia.datalayer.entities.UserFatigueEntity

@Dao
interface UserFatigueDAO {
    /**
     * Returns the SQLite rowid of the written row; a matching primary key is replaced, not
     * rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserFatigue(userFatigue: UserFatigueEntity): Long

    @Delete
    fun deleteUserFatigue(userFatigue: UserFatigueEntity)

    @Update
    fun updateUserFatigue(userFatigue: UserFatigueEntity)

    @Query("select * from UserFatigue where id = :id")
    fun getUserFatigueById(id: Int): UserFatigueEntity

    /**
     * Returns an empty list for a user with no records.
     */
    @Query("select * from UserFatigue where user_id = :userId")
    fun getUserFatigueByUser(userId: Int): List<UserFatigueEntity>

    @Query("select * from UserFatigue")
    fun getAllUserFatigues(): List<UserFatigueEntity>
}
