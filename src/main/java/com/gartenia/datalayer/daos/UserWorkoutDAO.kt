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
     * REPLACE: a conflicting row is overwritten; the returned Long is the inserted rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserWorkout(userWorkout: UserWorkoutEntity): Long

    @Delete
    fun deleteUserWorkout(userWorkout: UserWorkoutEntity)

    /**
     * Clears every row of user_workout, across all users.
     */
    @Query("DELETE FROM user_workout")
    fun deleteAllUserWorkouts()

    @Update
    fun updateUserWorkout(userWorkout: UserWorkoutEntity)

    @Query("select * from user_workout where userWorkoutId = :id")
    fun getUserWorkoutById(id: Int): UserWorkoutEntity

    /**
     * Room returns an empty list when the user has no workouts.
     */
    @Query("select * from user_workout where userId = :userId")
    fun getUserWorkoutByUser(userId: Int): List<UserWorkoutEntity>

    @Query("select * from user_workout")
    fun getAllUserWorkout(): List<UserWorkoutEntity>
}
