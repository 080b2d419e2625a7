/*
 * Keeps the view model's user in step with a user data flow, ignoring loading and error results.
 */
package com.gartenia.cancerexercise.ui.exercise

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserModel
import kotlinx.coroutines.flow.FlowCollector

class ExerciseUserCollector(
    private val viewModel: ExerciseViewModel
): FlowCollector<DataResource<UserModel?>> {

    override suspend fun emit(value: DataResource<UserModel?>) {
        when (value) {
            is DataResource.Error -> {
                // Errors are ignored
            }
            is DataResource.Loading -> {
                // Nothing to do while loading
            }
            is DataResource.Success -> {
                // A Success carrying null still overwrites the stored user with null, while Error
                // and Loading leave the last user in place.
                viewModel.user = value.data
            }
        }
    }
}
