package com.gartenia.datalayer.caches.interfaces

import com.gartenia.datalayer.models.ExerciseProgressionModel

interface ExerciseDetailsCacheInterface: DataCache {
    fun getExerciseDetails(): List<ExerciseProgressionModel>
    fun putExerciseDetails(exerciseDetails: List<ExerciseProgressionModel>)
    /**
     * Non-null return, so an unknown name must be answered some other way than null.
     */
    fun getExerciseDetail(exerciseName: String): ExerciseProgressionModel
}
