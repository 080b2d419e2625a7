/*
 * Maps the results of loading a workout onto the same shared UI state, and runs only after
 * LoadDataExerciseCollector has loaded the exercise. Success turns the workout date into
 * workoutDateDisplayString through DateUtil.formatDateShort. Error raises loadingError, even
 * though the exercise fields are already filled in.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.resistance

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserWorkoutModel
import com.gartenia.datalayer.utils.DateUtil
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class LoadDataUserWorkoutCollector(
    private val viewModel: PastExerciseResistanceViewModel
) : FlowCollector<DataResource<UserWorkoutModel>> {

    override suspend fun emit(userWorkout: DataResource<UserWorkoutModel>) {
        when (userWorkout) {
            is DataResource.Loading ->
                viewModel._uiStateAddExerciseResistance.update {
                    it.copy(
                        isLoading = true
                    )
                }
            is DataResource.Success ->
                viewModel._uiStateAddExerciseResistance.update {
                    // Clearing isLoading here ends any spinner that a Loading result of this flow
                    // started.
                    it.copy(
                        isLoading = false,
                        workoutDateDisplayString = DateUtil.formatDateShort(userWorkout.data.date)
                    )
                }

            is DataResource.Error -> viewModel._uiStateAddExerciseResistance.update {
                it.copy(
                    isLoading = false,
                    loadingError = true
                )
            }
        }
    }
}
