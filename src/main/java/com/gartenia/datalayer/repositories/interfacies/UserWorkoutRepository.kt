/*
 * Declares saving, reading and deleting user workouts, each returning a Flow of DataResource.
 */
package com.gartenia.datalayer.repositories.interfacies

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserWorkoutModel

import kotlin.Unit

import kotlinx.coroutines.flow.Flow

interface UserWorkoutRepository {
    /**
     * Emits an Int rather than Unit, unlike the other saves.
     */
    fun saveUserWorkout(userWorkoutModel: UserWorkoutModel): Flow<DataResource<Int>>

    fun getUserWorkoutById(id: Int, useCache: Boolean = true): Flow<DataResource<UserWorkoutModel>>

    /**
     * The list is nullable, so callers must handle null as well as empty.
     */
    fun getUserWorkoutForUser(userId: Int, useCache: Boolean = true): Flow<DataResource<List<UserWorkoutModel>?>>

    fun deleteWorkout(workoutModel: UserWorkoutModel): Flow<DataResource<Unit>>

    /**
     * Overload that deletes by Int id when the caller lacks the full model.
     */
    fun deleteWorkout(workoutId: Int): Flow<DataResource<Unit>>

    fun deleteWorkoutData(): Flow<DataResource<Unit>>
}
