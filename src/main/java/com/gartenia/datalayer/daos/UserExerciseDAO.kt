/*
 * Room DAO for UserExercise rows, grouped by workout_id. It writes single entities, clears the
 * table, and reads by id, by workout or all rows.
 */
package com.gartenia.datalayer.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.gartenia.datalayer.entities.UserExerciseEntity

@Dao
interface UserExerciseDAO {
    /**
     * A row with the same primary key is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserExercise(userExercises: UserExerciseEntity)

    /**
     * Update and delete match rows by primary key only.
     */
    @Update
    fun updateUserExercise(userExercises: UserExerciseEntity)

    @Delete
    fun deleteUserExercise(userExercise: UserExerciseEntity)

    /**
     * Empties the whole UserExercise table, for every workout at once.
     */
    @Query("DELETE FROM UserExercise")
    fun deleteAllUserWorkouts()

    @Query("select * from UserExercise where id = :id")
    fun getUserExerciseById(id: Int): UserExerciseEntity

    /**
     * Returns an empty list when the workout has no exercises.
     */
    @Query("select * from UserExercise where workout_id = :workoutId")
    fun getUserExerciseByWorkout(workoutId: Int): List<UserExerciseEntity>

    @Query("select * from UserExercise")
    fun getAllUserExercises(): List<UserExerciseEntity>
}
