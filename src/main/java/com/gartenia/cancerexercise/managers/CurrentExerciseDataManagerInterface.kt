package com.gartenia.cancerexercise.managers

import com.gartenia.cancerexercise.datamodels.ExerciseWeekDataForUserModel
import com.gartenia.datalayer.DataResource
import kotlinx.coroutines.flow.Flow

/**
 * Provides data about the exercises the user has performed in the app for the current week,
 * optionally served from a cache.
 */
interface CurrentExerciseDataManagerInterface {

        /**
         * useCache defaults to true, so callers get the cached week data unless they pass false.
         */
        fun getExerciseWeekDataForUser(useCache: Boolean = true):
                Flow<DataResource<ExerciseWeekDataForUserModel>>
}
