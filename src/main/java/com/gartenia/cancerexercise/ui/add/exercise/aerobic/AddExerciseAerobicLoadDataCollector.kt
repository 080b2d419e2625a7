/*
 * Collects emissions of the user's saved custom exercise names and mirrors each one into the
 * aerobic add-exercise view model's shared UI state flow. Each DataResource variant maps to one
 * atomic update of that state: success clears loading and stores the names after passing them
 * through the model's getUniqueExerciseNames, error raises a flag, and loading only sets the
 * spinner.
 */
package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserCustomExerciseNameModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class AddExerciseAerobicLoadDataCollector(
    private val model: AddExerciseAerobicViewModel
) : FlowCollector<DataResource<List<UserCustomExerciseNameModel>>> {

    override suspend fun emit(value: DataResource<List<UserCustomExerciseNameModel>>) {
        when (value) {
            is DataResource.Success -> {
                // Success clears isLoading but leaves loadingError unchanged, so a flag raised by
                // an earlier failed emission is still set after names arrive.
                model._uiStateAddExerciseAerobic.update {
                    it.copy(
                        isLoading = false,
                        savedUserExerciseNamesUnique = model.getUniqueExerciseNames(value.data)
                    )
                }
            }

            is DataResource.Error -> {
                // An error clears loading and sets loadingError but keeps any names loaded
                // earlier.
                model._uiStateAddExerciseAerobic.update {
                    it.copy(
                        isLoading = false,
                        loadingError = true
                    )
                }
            }

            is DataResource.Loading -> {
                // Loading changes only isLoading, so a loadingError set by an earlier failure stays
                // true.
                model._uiStateAddExerciseAerobic.update {
                    it.copy(
                        isLoading = true
                    )
                }
            }
        }
    }
}
