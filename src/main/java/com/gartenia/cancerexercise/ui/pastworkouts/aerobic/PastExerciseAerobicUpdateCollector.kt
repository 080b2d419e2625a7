package com.gartenia.cancerexercise.ui.pastworkouts.aerobic

import com.gartenia.datalayer.DataResource

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Maps each save or update resource state onto the UI state flags.
 */
class PastExerciseAerobicUpdateCollector(private val model: PastExerciseAerobicViewModel) : FlowCollector<DataResource<Unit>> {
    override suspend fun emit(resource: DataResource<Unit>) {
        when (resource) {
            is DataResource.Loading -> {
                model._uiStatePastExerciseAerobic.update {
                    it.copy(isLoading = true)
                }
            }

            is DataResource.Success -> {
                // As after a delete, the workout event is sent before the success flag is set.
                model.updateUserWorkoutEvent()
                model._uiStatePastExerciseAerobic.update {
                    // Success is the only state that clears changesMade here.
                    it.copy(isLoading = false,
                        changesMade = false,
                        exerciseSuccessfullyUpdated = true)
                }
            }

            is DataResource.Error -> {
                model._uiStatePastExerciseAerobic.update {
                    // changesMade keeps its value, so the edits still count as unsaved after
                    // a failed save.
                    it.copy(isLoading = false,
                        exerciseUpdatedError = true)
                }
            }
        }
    }

}
