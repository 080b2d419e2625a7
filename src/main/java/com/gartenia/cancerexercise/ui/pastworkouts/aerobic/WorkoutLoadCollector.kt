package com.gartenia.cancerexercise.ui.pastworkouts.aerobic

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserWorkoutModel
import com.gartenia.datalayer.utils.DateUtil

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * A collector for the user workout data flow.
 */
internal class WorkoutLoadCollector(private val model: PastExerciseAerobicViewModel) :
    FlowCollector<DataResource<UserWorkoutModel>> {

    /**
     * Of the loaded workout, only its date is used, shown as workoutDateDisplayString in short form.
     */
    override suspend fun emit(value: DataResource<UserWorkoutModel>) {
        when (value) {
            is DataResource.Loading -> {
                model._uiStatePastExerciseAerobic.update {
                    it.copy(isLoading = true)
                }
            }
            is DataResource.Success -> {
                model._uiStatePastExerciseAerobic.update {
                    it.copy(
                        workoutDateDisplayString = DateUtil.formatDateShort(value.data.date),
                        isLoading = false
                    )
                }
            }
            is DataResource.Error -> {
                model._uiStatePastExerciseAerobic.update {
                    // Sets the same loadingError flag as a failed exercise load, so the UI
                    // cannot tell which load failed.
                    it.copy(isLoading = false, loadingError = true)
                }
            }
        }
    }
}
