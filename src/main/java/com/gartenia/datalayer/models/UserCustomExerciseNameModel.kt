/*
 * Immutable pairing of an id and a custom exercise name with its workout type.
 */
package com.gartenia.datalayer.models

import com.gartenia.datalayer.enums.WorkOutType

data class UserCustomExerciseNameModel(
    val id: Int,
    val name: String,
    val workoutType: WorkOutType
)
