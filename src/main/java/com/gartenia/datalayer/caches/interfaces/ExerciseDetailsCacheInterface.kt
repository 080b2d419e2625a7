/*
 * Caches exercise progression models that are stored as a whole list and read back either as the
 * whole list or by exercise name.
 */
package com.gartenia.datalayer.caches.interfaces

import com.gartenia.datalayer.models.ExerciseProgressionModel

interface ExerciseDetailsCacheInterface: DataCache {
    fun getExerciseDetails(): List<ExerciseProgressionModel>
    fun putExerciseDetails(exerciseDetails: List<ExerciseProgressionModel>)
    /**
     * Null for an unknown name.
     */
    fun getExerciseDetail(exerciseName: String): ExerciseProgressionModel?
}
