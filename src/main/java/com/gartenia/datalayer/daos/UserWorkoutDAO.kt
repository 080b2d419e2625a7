/*
 * Room DAO for UserWorkout rows. Inserts replace on key conflict and return the row id, and reads
 * go by id, by user_id or across all rows.
 */
package com.gartenia.datalayer.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.gartenia.datalayer.entities.UserWorkoutEntity

@Dao
interface UserWorkoutDAO {
    /**
     * With REPLACE, re-inserting a known id deletes the old row and writes the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserWorkout(userWorkout: UserWorkoutEntity): Long

    @Delete
    fun deleteUserWorkout(userWorkout: UserWorkoutEntity)

    /**
     * Clears every row of UserWorkout, across all users.
     */
    @Query("DELETE FROM UserWorkout")
    fun deleteAllUserWorkouts()

    @Update
    fun updateUserWorkout(userWorkout: UserWorkoutEntity)

    @Query("select * from UserWorkout where id = :id")
    fun getUserWorkoutById(id: Int): UserWorkoutEntity

    /**
     * Returns an empty list for a user with no workouts.
     */
    @Query("select * from UserWorkout where user_id = :userId")
    fun getUserWorkoutByUser(userId: Int): List<UserWorkoutEntity>

    @Query("select * from UserWorkout")
    fun getAllUserWorkout(): List<UserWorkoutEntity>
}
