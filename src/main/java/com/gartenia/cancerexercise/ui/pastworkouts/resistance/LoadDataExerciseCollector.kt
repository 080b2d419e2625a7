/*
 * Applies the results of loading one saved exercise to the view model's shared add-exercise UI
 * state, then loads the workout it belongs to. Loading raises isLoading, Error sets loadingError,
 * and Success copies the exercise's id, notes, name, sets and reps into the state and writes both
 * numbers into their text fields. LoadDataUserWorkoutCollector and the parse functions write to
 * the same state flow, and each update copies only the fields it sets. workoutId is used only to
 * fetch the workout after a successful load.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.resistance

import androidx.compose.ui.text.TextRange
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserExerciseModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class LoadDataExerciseCollector(
    private val viewModel: PastExerciseResistanceViewModel,
    private val workoutId: Int
) : FlowCollector<DataResource<UserExerciseModel>> {

    override suspend fun emit(result: DataResource<UserExerciseModel>) {
        when (result) {
            is DataResource.Loading ->
                viewModel._uiStateAddExerciseResistance.update {
                    it.copy(
                        isLoading = true
                    )
                }

            is DataResource.Success -> {
                viewModel._uiStateAddExerciseResistance.update {
                    // Setting the selection to lastIndex + 1 puts the cursor after the last digit.
                    // For example, 12 sets gives the text "12", whose lastIndex is 1, so the
                    // cursor goes to 2.
                    it.copy(
                        isLoading = false,
                        exerciseId = result.data.id,
                        notes = result.data.customInfo,
                        exerciseName = result.data.exerciseName,
                        sets = result.data.sets,
                        reps = result.data.reps,
                        setsTextFieldValue = viewModel._uiStateAddExerciseResistance.value.setsTextFieldValue.copy(
                            text = result.data.sets.toString(),
                            selection = TextRange(result.data.sets.toString().lastIndex + 1)
                        ),
                        repsTextFieldValue = viewModel._uiStateAddExerciseResistance.value.repsTextFieldValue.copy(
                            text = result.data.reps.toString(),
                            selection = TextRange(result.data.reps.toString().lastIndex + 1)
                        )
                    )
                }
                // collect suspends until the workout flow completes, so this emit does not return
                // before then. A Loading result there sets isLoading back to true.
                viewModel.userWorkoutRepository.getUserWorkoutById(workoutId)
                    .collect(LoadDataUserWorkoutCollector(viewModel))
            }
            is DataResource.Error -> {
                // When the exercise fails to load, the workout is never requested, so the date
                // display stays as it was.
                viewModel._uiStateAddExerciseResistance.update {
                    it.copy(
                        isLoading = false,
                        loadingError = true
                    )
                }
            }
        }
    }
}
