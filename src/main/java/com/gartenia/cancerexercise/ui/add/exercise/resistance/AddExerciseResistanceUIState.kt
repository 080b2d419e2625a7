/*
 * Immutable screen state holding dialog, loading, keyboard and focus flags, the entered reps,
 * sets, notes and exercise name, and a persistent list of saved names.
 */
package com.gartenia.cancerexercise.ui.add.exercise.resistance

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

data class AddExerciseResistanceUIState(
    val isLoading: Boolean = false,
    val keyboardVisible: Boolean = false,
    val exerciseCanceled: Boolean = false,
    val exerciseSavedError: Boolean = false,
    val loadingError: Boolean = false,
    val existingWorkoutId: Int? = null,
    val notes: String? = null,
    val reps: Int? = null,
    val sets: Int? = null,
    val repsFocused: Boolean = false,
    val setsFocused: Boolean = false,
    val exerciseName: String? = null,
    val savedUserExerciseNamesUnique: PersistentList<String> = persistentListOf(),
) {
    /**
     * True only when reps, sets and exerciseName are all non-null; notes and existingWorkoutId are
     * optional. Computed at construction, so every copy recomputes it.
     */
    val isAllRequiredInfoSelected =
        reps != null && sets != null && exerciseName != null
}
