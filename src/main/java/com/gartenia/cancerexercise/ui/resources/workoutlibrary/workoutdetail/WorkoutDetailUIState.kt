/*
 * Models the workout detail screen as one of three states: loading, failed, or success carrying
 * the selected tab index and the per-level detail list.
 */
package com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutdetail

import androidx.compose.runtime.Immutable

import com.gartenia.cancerexercise.ui.exercise.common.WorkoutDetail

import kotlinx.collections.immutable.PersistentList

/**
 * Marking the states immutable lets Compose skip recomposition when an equal state is emitted
 * again.
 */
@Immutable
sealed class WorkoutDetailUIState {
    @Immutable
    data class Success(
        val selectedTab: Int,
        val workoutDetails: PersistentList<WorkoutDetail>
    ) : WorkoutDetailUIState()

    @Immutable
    data object Loading : WorkoutDetailUIState()

    @Immutable
    data object Failed : WorkoutDetailUIState()

}
