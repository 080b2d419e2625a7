/*
 * A callable use case that streams the complete user workout for one workout id as DataResource
 * states.
 */
package com.gartenia.datalayer.usecase

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.CompleteUserWorkoutModel
import kotlinx.coroutines.flow.Flow

interface GetCompleteUserWorkout {
    operator fun invoke(
        workoutId: Int,
    ): Flow<DataResource<CompleteUserWorkoutModel>>
}
