/*
 * Models the list screen as loading, failed, or a success state that carries an immutable list of
 * entries.
 */
package com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist

import kotlinx.collections.immutable.PersistentList

sealed class WorkoutLibraryListUIState {
    data object Loading : WorkoutLibraryListUIState()
    data class Success(val dataModelList: PersistentList<WorkoutDetailsDataModel>) :
        WorkoutLibraryListUIState()

    data object Failed : WorkoutLibraryListUIState()
}
