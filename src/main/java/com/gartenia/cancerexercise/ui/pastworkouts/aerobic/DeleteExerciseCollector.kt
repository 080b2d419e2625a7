/*
 * Turns each state of a delete operation's flow into changes on the view model's shared aerobic UI
 * state. Loading sets isLoading, success runs updateUserWorkoutEvent and then marks the deletion
 * done, and failure raises exerciseDeletedError.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.aerobic

import com.gartenia.datalayer.DataResource

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DeleteExerciseCollector(private val model: PastExerciseAerobicViewModel) :
    FlowCollector<DataResource<Unit>> {
        
    /**
     * Each branch goes through update, which applies its copy atomically to the latest state, so
     * fields changed elsewhere in the meantime are kept.
     */
    override suspend fun emit(value: DataResource<Unit>) {
        when (value) {
            is DataResource.Loading -> {
                model._uiStatePastExerciseAerobic.update {
                    it.copy(isLoading = true)
                }
            }
            is DataResource.Success -> {
                // This call returns before exerciseSuccessfullyDeleted is set, so the workout event is
                // updated first.
                model.updateUserWorkoutEvent()

                model._uiStatePastExerciseAerobic.update {
                    it.copy(
                        exerciseSuccessfullyDeleted = true,
                        isLoading = false
                    )
                }
            }
            is DataResource.Error -> {
                // Uses the delete-specific snackbar flag and leaves exerciseSuccessfullyDeleted unchanged.
                model._uiStatePastExerciseAerobic.update {
                    // isLoading is cleared on both outcomes, so loading ends whether the delete
                    // worked or not.
                    it.copy(isLoading = false, exerciseDeletedError = true)
                }
            }
        }
    }
}
