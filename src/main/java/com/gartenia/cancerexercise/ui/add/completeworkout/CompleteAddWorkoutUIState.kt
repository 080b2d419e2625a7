/*
 * Immutable state for completing a workout entry, holding loading, save-error and cancel flags,
 * date text, type, intensity with its options and dialog flag, fatigue and exercises; a derived
 * readiness flag reads three of them.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

import com.gartenia.datalayer.enums.ExerciseIntensity
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserExerciseModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

data class CompleteAddWorkoutUIState(
    val isLoading: Boolean = false,
    val workoutSavedError: Boolean = false,
    val workoutCanceled: Boolean = false,
    val workoutDateDisplayString: String? = null,
    val workoutType: WorkOutType? = null,
    val intensity: ExerciseIntensity? = null,
    val intensityOptionsList: PersistentList<String> = persistentListOf(),
    val showIntensityDialog: Boolean = false,
    val fatigue: Int? = null,
    val exercises: PersistentList<UserExerciseModel> = persistentListOf(),
    
){
    /**
     * Evaluated at construction, so each copy recomputes it; fatigue 0 counts as selected, but an
     * empty exercise list gives false.
     */
    val isAllRequiredInfoSelected =
        intensity != null && fatigue != null && exercises.isNotEmpty()
}
