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
     * Overload with no argument: clears the whole custom_user_exercise table, not one entity.
     */
    @Query("DELETE FROM custom_user_exercise")
    fun deleteAllUserCustomExerciseNames()

    @Query("select * from custom_user_exercise where customExerciseId = :id")
    fun getUserCustomExerciseNameById(id: Int): UserCustomExerciseNameEntity

    /**
     * Matches the workoutId column against the workout type number, so callers pass the Int form.
     */
    @Query("select * from custom_user_exercise where workoutId = :workoutType")
    fun getUserCustomExerciseNameByWorkoutType(workoutType: Int): List<UserCustomExerciseNameEntity>

    @Query("select * from custom_user_exercise")
    fun getAllUserCustomExerciseName(): List<UserCustomExerciseNameEntity>
}
