/*
 * Plain record pairing a custom exercise name with its id and integer workout type.
 */
package com.gartenia.datalayer.entities

data class UserCustomExerciseNameEntity (
    val id: Int,
    val name: String,
    val workoutType: Int
)
