/*
 * Holds the immutable state of the edit-exercises screen. By default nothing is loading, no error
 * is set, no deletion is pending, the list is empty and the type is Aerobic.
 */
package com.gartenia.cancerexercise.ui.add.exercise.editexercises

import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserCustomExerciseNameModel

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Changes go through copy, and PersistentList keeps the list immutable as well.
 */
data class EditExercisesUIState(
    val isLoading: Boolean = false,
    val loadingError: Boolean = false,
    val exerciseDeletedError: Boolean = false,
    val exerciseToDelete: UserCustomExerciseNameModel? = null,
    val savedUserExerciseNames: PersistentList<UserCustomExerciseNameModel> = persistentListOf(),
    val workOutType: WorkOutType = WorkOutType.Aerobic,
)
