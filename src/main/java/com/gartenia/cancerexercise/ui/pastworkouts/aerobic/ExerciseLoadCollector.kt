/*
 * Collects the load of one saved exercise into the view model's aerobic UI state and then starts a
 * second load for its workout. On success it copies the exercise fields, turns duration and
 * distance into editable text with the cursor at the end, and passes the workout flow for
 * workoutId to WorkoutLoadCollector. Loading and failure only set isLoading and loadingError.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.aerobic

import androidx.compose.ui.text.TextRange

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserExerciseModel
import com.gartenia.datalayer.utils.DateUtil
import com.gartenia.datalayer.utils.DistanceUtil

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Handles the collection of exercise.
 */
internal class ExerciseLoadCollector(
    private val model: PastExerciseAerobicViewModel,
    private val workoutId: Int,
) : FlowCollector<DataResource<UserExerciseModel>> {

    /**
     * On success, emit does not return until the whole workout flow has been collected, so the
     * outer exercise collection waits on it.
     */
    override suspend fun emit(value: DataResource<UserExerciseModel>) {
        when (value) {
            is DataResource.Loading -> {
                model._uiStatePastExerciseAerobic.update {
                    it.copy(isLoading = true)
                }
            }
            is DataResource.Success -> {
                // isLoading is cleared here, but the workout collection that follows can set it
                // back to true until the workout arrives.
                model._uiStatePastExerciseAerobic.update {
                    // Each cursor sits at lastIndex + 1, which is the text length. A
                    // four-character string has lastIndex 3, so the cursor goes to 4, and an empty
                    // string gives 0.
                    it.copy(
                        exerciseId = value.data.id,
                        notes = value.data.customInfo,
                        duration = value.data.duration,
                        durationTextFieldValue = model._uiStatePastExerciseAerobic.value.durationTextFieldValue.copy(
                            text = DateUtil.formatDisplayTimeShort(
                                doublePercentageMinutes = value.data.duration
                            ),
                            selection = TextRange(
                                DateUtil.formatDisplayTimeShort(
                                    doublePercentageMinutes = value.data.duration
                                ).lastIndex + 1
                            )
                        ),
                        distance = value.data.distance,
                        distanceTextFieldValue = model._uiStatePastExerciseAerobic.value.distanceTextFieldValue.copy(
                            text = DistanceUtil.formatDisplayDistanceForLocale(value.data.distance),
                            selection = TextRange(
                                DistanceUtil.formatDisplayDistanceForLocale(
                                    value.data.distance
                                ).lastIndex + 1
                            )
                        ),
                        exerciseName = value.data.exerciseName,
                        isLoading = false
                    )
                }

                // Call workout load
                model.userWorkoutRepository.getUserWorkoutById(id = workoutId)
                    .collect(collector = WorkoutLoadCollector(model = model))

            }
            is DataResource.Error -> {
                // No workout load is started when the exercise itself fails to load.
                model._uiStatePastExerciseAerobic.update {
                    it.copy(isLoading = false, loadingError = true)
                }
            }
        }
    }
}
