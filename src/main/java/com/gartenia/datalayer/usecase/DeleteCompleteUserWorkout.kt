/*
 * Deletes a workout by id, reporting the outcome as a DataResource flow.
 */
package com.gartenia.datalayer.usecase

import com.gartenia.datalayer.DataResource
import kotlinx.coroutines.flow.Flow

interface DeleteCompleteUserWorkout {
    operator fun invoke(workoutId: Int): Flow<DataResource<Unit>>
}
