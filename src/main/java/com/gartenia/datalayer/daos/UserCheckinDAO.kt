/*
 * Room DAO for the UserCheckin table. It writes whole entities and reads by row id, by user_id or
 * all rows. The calls are blocking, so Room rejects them on the main thread unless the database
 * allows it.
 */
package com.gartenia.datalayer.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.gartenia.datalayer.entities.UserCheckinEntity

@Dao
interface UserCheckinDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserCheckin(userCheckin: UserCheckinEntity)

    @Delete
    fun deleteUserCheckin(userCheckin: UserCheckinEntity)

    @Update
    fun updateUserCheckin(userCheckin: UserCheckinEntity)

    /**
     * Returns null when no row has that id.
     */
    @Query("select * from UserCheckin where id = :id")
    fun getUserCheckinById(id: Int): UserCheckinEntity?

    @Query("select * from UserCheckin where user_id = :userId")
    fun getUserCheckinsByUser(userId: Int): List<UserCheckinEntity>

    @Query("select * from UserCheckin")
    fun getAllUserCheckin(): List<UserCheckinEntity>
}
