/*
 * Room DAO for UserVitals rows, with lookups by id, by user_id and over the whole table.
 */
package com.gartenia.datalayer.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.gartenia.datalayer.entities.UserVitalsEntity

@Dao
interface UserVitalsDAO {
    /**
     * No conflict strategy is set, so a duplicate primary key aborts the insert.
     */
    @Insert
    fun insertUserVitals(userTest: UserVitalsEntity)

    @Delete
    fun deleteUserVitals(userTest: UserVitalsEntity)

    @Update
    fun updateUserVitals(userTest: UserVitalsEntity)

    @Query("select * from UserVitals where id = :id")
    fun getUserVitals(id: Int): UserVitalsEntity

    /**
     * Because the return type is a single entity, Room maps only the first matching row.
     */
    @Query("select * from UserVitals where user_id = :userId")
    fun getUserVitalsByUser(userId: Int): UserVitalsEntity

    @Query("select * from UserVitals")
    fun getAll(): List<UserVitalsEntity>
}
