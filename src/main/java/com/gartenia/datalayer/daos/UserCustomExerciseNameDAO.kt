package com.gartenia.datalayer.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.gartenia.datalayer.entities.UserCustomExerciseNameEntity

@Dao
interface UserCustomExerciseNameDAO {
    /**
     * REPLACE: a conflicting row is overwritten rather than the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserCustomExerciseName(userExercises: UserCustomExerciseNameEntity)

    @Update
    fun updateUserCustomExerciseName(userExercises: UserCustomExerciseNameEntity)

    // Deletes only the given entity
    @Delete
    fun deleteAllUserCustomExerciseNames(userExercise: UserCustomExerciseNameEntity)

    /**
     * Overload with no argument: clears the whole UserCustomExerciseName table, not one entity.
     */
    @Query("DELETE FROM UserCustomExerciseName")
    fun deleteAllUserCustomExerciseNames()

    @Query("select * from UserCustomExerciseName where id = :id")
    fun getUserCustomExerciseNameById(id: Int): UserCustomExerciseNameEntity?

    /**
     * Matches the workout_type column against the workout type number, so callers pass the Int form.
     */
    @Query("select * from UserCustomExerciseName where workout_type = :workoutType")
    fun getUserCustomExerciseNameByWorkoutType(workoutType: Int): List<UserCustomExerciseNameEntity>

    @Query("select * from UserCustomExerciseName")
    fun getAllUserCustomExerciseName(): List<UserCustomExerciseNameEntity>
}
