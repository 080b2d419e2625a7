package com.gartenia.cancerexercise.ui.pastworkouts.resistance

import com.gartenia.datalayer.DataResource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Every result other than Loading clears isLoading, so the spinner never outlives the
 * delete request.
 */
internal class DeleteExerciseCollector(
    private val viewModel: PastExerciseResistanceViewModel
) : FlowCollector<DataResource<Unit>> {

    override suspend fun emit(result: DataResource<Unit>) {
        when (result) {
            is DataResource.Loading -> viewModel._uiStateAddExerciseResistance.update {
                it.copy(isLoading = true)
            }
            is DataResource.Success -> {
                // This returns before exerciseSuccessfullyDeleted is raised, so it has already run when
                // observers react to the flag.
                viewModel.updateUserWorkoutEvent()
                viewModel._uiStateAddExerciseResistance.update {
                    it.copy(
                        isLoading = false,
                        exerciseSuccessfullyDeleted = true
                    )
                }
            }
            is DataResource.Error -> viewModel._uiStateAddExerciseResistance.update {
                it.copy(
                    isLoading = false,
                    exerciseDeletedError = true
                )
            }
        }
    }
}
