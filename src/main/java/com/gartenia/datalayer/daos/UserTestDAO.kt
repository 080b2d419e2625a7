/*
 * Room DAO for UserTest rows, read by id, by user_id or all at once.
 */
package com.gartenia.datalayer.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.gartenia.datalayer.entities.UserTestEntity

@Dao
interface UserTestDAO {
    /**
     * No conflict strategy is given, so Room's default ABORT makes an insert with an existing
     * primary key throw instead of replacing the row.
     */
    @Insert
    fun insertUserTest(userTest: UserTestEntity)

    @Delete
    fun deleteUserTest(userTest: UserTestEntity)

    @Update
    fun updateUserTest(userTest: UserTestEntity)

    @Query("select * from UserTest where id = :id")
    fun getUserTestById(id: Int): UserTestEntity

    /**
     * Returns an empty list when the user has no tests.
     */
    @Query("select * from UserTest where user_id = :userId")
    fun getUserTestByUser(userId: Int): List<UserTestEntity>

    @Query("select * from UserTest")
    fun getAll(): List<UserTestEntity>
}
