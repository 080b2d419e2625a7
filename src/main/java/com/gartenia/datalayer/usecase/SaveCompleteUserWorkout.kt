/*
 * Declares a callable use case that takes a completed user workout model and returns a flow of
 * Int-carrying DataResource results.
 */
package com.gartenia.datalayer.usecase

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.CompleteUserWorkoutModel
import kotlinx.coroutines.flow.Flow

interface SaveCompleteUserWorkout {

    operator fun invoke(model: CompleteUserWorkoutModel): Flow<DataResource<Int>>
}
