package com.gartenia.cancerexercise.ui.pastworkouts.aerobic

import com.gartenia.datalayer.DataResource

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Maps each state of the delete flow onto the past-exercise UI state.
 */
internal class DeleteExerciseCollector(private val model: PastExerciseAerobicViewModel) :
    FlowCollector<DataResource<Unit>> {
        
    override suspend fun emit(value: DataResource<Unit>) {
        when (value) {
            is DataResource.Loading -> {
                model._uiStatePastExerciseAerobic.update {
                    it.copy(showLoadingSpinner = true)
                }
            }
            is DataResource.Success -> {
                // This call returns before isExerciseDeleted is set, so the workout event is
                // updated first.
                model.updateUserWorkoutEvent()

                model._uiStatePastExerciseAerobic.update {
                    it.copy(
                        isExerciseDeleted = true,
                        showLoadingSpinner = false
                    )
                }
            }
            is DataResource.Error -> {
                // Uses the delete-specific snackbar flag and leaves isExerciseDeleted unchanged.
                model._uiStatePastExerciseAerobic.update {
                    it.copy(showLoadingSpinner = false, showDeleteErrorSnackbar = true)
                }
            }
        }
    }
}
