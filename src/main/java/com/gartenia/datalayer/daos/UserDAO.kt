/*
 * Room DAO for the user table, keyed by its userId column; reads return one user by id or every
 * stored user.
 */
package com.gartenia.datalayer.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.gartenia.datalayer.entities.UserEntity

@Dao
interface UserDAO {
    /**
     * A user whose userId already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: UserEntity)

    @Delete
    fun deleteUser(user: UserEntity)

    @Update
    fun updateUser(user: UserEntity)

    @Query("select * from user where userId = :id")
    fun getUserById(id: Int): UserEntity?

    @Query("select * from user")
    fun getAllUser(): List<UserEntity>
}
