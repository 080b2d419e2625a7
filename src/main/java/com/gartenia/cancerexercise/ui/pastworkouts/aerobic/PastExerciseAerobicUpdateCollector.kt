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
                    it.copy(saveOrUpdateInProgress = true)
                }
            }

            is DataResource.Success -> {
                model._uiStatePastExerciseAerobic.update {
                    // Success is the only state that clears hasUnsavedChanges here.
                    it.copy(saveOrUpdateInProgress = false,
                        hasUnsavedChanges = false,
                        updateSuccess = true)
                }
            }

            is DataResource.Error -> {
                model._uiStatePastExerciseAerobic.update {
                    // hasUnsavedChanges keeps its value, so the edits still count as unsaved after
                    // a failed save.
                    it.copy(saveOrUpdateInProgress = false,
                        updateError = true)
                }
            }
        }
    }

}
