/*
 * Holds the state of a past workout view as one immutable value: flags for loading, deleting,
 * updating, cancelling, changes and navigation, plus a display date string, the workout, its
 * exercises and a fatigue model.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.workout

import com.gartenia.datalayer.models.UserExerciseModel
import com.gartenia.datalayer.models.UserFatigueModel
import com.gartenia.datalayer.models.UserWorkoutModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Every field has a default, so PastWorkoutUIState() gives a state with all flags false, null
 * models and an empty persistent exercise list.
 */
data class PastWorkoutUIState(
    val isLoading: Boolean = false,
    val loadingError: Boolean = false,
    val isDeleting: Boolean = false,
    val hasNavigated: Boolean = false,
    val workoutUpdatedError: Boolean = false,
    val workoutDeletedError: Boolean = false,
    val workoutUpdated: Boolean = false,
    val workoutDeleted: Boolean = false,
    val workoutCanceled: Boolean = false,
    val changesMade: Boolean = false,
    val backNavAfterChanges: Boolean = false,
    val workoutDateDisplayString: String? = null,
    val workout: UserWorkoutModel? = null,
    val exercises: PersistentList<UserExerciseModel> = persistentListOf(),
    val userFatigueModel: UserFatigueModel? = null
)
