package com.gartenia.cancerexercise.ui.add.workout

import com.gartenia.datalayer.enums.WorkOutType

/**
 * Status of the UI - Activity
 * @constructor
 *
 * @param isLoading
 * @param userDataRetrieved
 *
 * Property
 * @param showDatePicker
 * @param loadingError
 * @param workoutDateDisplayString
 * @param workoutType
 * @param userId
 */
data class AddWorkoutUIState(
    val isLoading: Boolean = true,
    val userDataRetrieved: Boolean? = null,
    val showDatePicker: Boolean = false,
    val loadingError: Boolean = false,
    val workoutDateDisplayString: String? = null,
    val workoutType: WorkOutType? = null,
    val userId: Int? = null
){

    // Check all necessary fields and enable button
    val isAllRequiredInfoSelected = (workoutDateDisplayString != null && workoutType != null && userId != null)
}
