/*
 * Maps each DataResource<Unit> from a flow onto the view model's _uiStateAddExerciseResistance
 * state. Loading sets isLoading. Success and Error settle the request and each raises its own
 * result flag. Every change goes through the flow update function with copy, so fields that are
 * not named keep their current values. As a FlowCollector it handles values in the order the
 * upstream flow emits them.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.resistance

import com.gartenia.datalayer.DataResource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ResistanceResourceCollector(
    private val viewModel: PastExerciseResistanceViewModel,
) : FlowCollector<DataResource<Unit>> {
    override suspend fun emit(value: DataResource<Unit>) {
        when (value) {
            is DataResource.Loading -> {
                // Loading changes only isLoading, so after an Error a new Loading leaves
                // exerciseUpdatedError set to true.
                viewModel._uiStateAddExerciseResistance.update {
                    it.copy(
                        isLoading = true
                    )
                }
            }

            is DataResource.Success -> {
                // Both terminal branches clear isLoading. Success first sends the workout event,
                // then clears changesMade and sets exerciseSuccessfullyUpdated.
                viewModel.updateUserWorkoutEvent()
                viewModel._uiStateAddExerciseResistance.update {
                    it.copy(
                        isLoading = false,
                        changesMade = false,
                        exerciseSuccessfullyUpdated = true
                    )
                }
            }

            is DataResource.Error -> {
                // Other fields are kept and only exerciseUpdatedError is raised.
                viewModel._uiStateAddExerciseResistance.update {
                    it.copy(
                        isLoading = false,
                        exerciseUpdatedError = true
                    )
                }
            }
        }
    }
}
