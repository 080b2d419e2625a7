/*
 * Holds the screen state for the last step of adding a workout and saves the finished workout. All
 * state lives in one MutableStateFlow of CompleteAddWorkoutUIState, which is exposed read-only.
 * Each public setter launches a coroutine on Dispatchers.Default and replaces the state with a
 * copy that has only its own fields changed. saveWorkout builds the workout from its parameters
 * rather than from the state, runs SaveCompleteUserWorkout, and turns each emitted DataResource
 * into loading and error flags. resetWorkoutData returns everything to the defaults.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.ExerciseIntensity
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.CompleteUserWorkoutModel
import com.gartenia.datalayer.models.UserExerciseModel
import com.gartenia.datalayer.models.UserFatigueModel
import com.gartenia.datalayer.models.UserWorkoutModel
import com.gartenia.datalayer.usecase.SaveCompleteUserWorkout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CompleteAddWorkoutViewModel @Inject constructor(
    private val saveCompleteUserWorkout: SaveCompleteUserWorkout
) : ViewModel() {

    /**
     * Every write goes through update, which applies its copy atomically. Concurrent coroutines on
     * Default therefore cannot lose each other's changes.
     */
    private val _completeAddWorkoutUiState = MutableStateFlow(CompleteAddWorkoutUIState())
    val completeAddWorkoutUiState: StateFlow<CompleteAddWorkoutUIState> =
        _completeAddWorkoutUiState.asStateFlow()

    private fun createNewWorkoutFromSavedData(
        userId: Int,
        workoutDate: Date,
        workoutType: WorkOutType,
        fatigueRating: Int,
        intensity: ExerciseIntensity,
        exercisesList: PersistentList<UserExerciseModel>,
    ): CompleteUserWorkoutModel {
        // The arguments are positional. Only the date, workout type, user id and intensity come
        // from the caller, and the rest are fixed literals, so each value's meaning depends on the
        // model's parameter order.
        val workout = UserWorkoutModel(
            0,
            true,
            workoutDate,
            false,
            0,
            workoutType,
            userId,
            0,
            intensity,
            0
        )
        // The fatigue entry reuses the workout's date and user id, so both records describe the
        // same session.
        val fatigue = UserFatigueModel(
            0,
            workoutDate,
            fatigueRating,
            userId
        )
        return CompleteUserWorkoutModel(workout, exercisesList, fatigue)
    }

    fun saveWorkout(
        userId: Int, date: Date, workoutType: WorkOutType, fatigue: Int,
        intensity: ExerciseIntensity, exercises: PersistentList<UserExerciseModel>,
        updateWorkoutSavedWithId: (Int)-> Unit
    ) {
        // Collection runs inside the launched coroutine, so saveWorkout returns at once and
        // results reach callers only through the state flow or the callback.
        viewModelScope.launch(Dispatchers.Default) {
            val fullWorkoutModel =
                createNewWorkoutFromSavedData(
                    userId,
                    date,
                    workoutType,
                    fatigue,
                    intensity,
                    exercises
                )

            // A use case may emit several values, for example Loading and then Success. Each value
            // is handled in turn, so isLoading goes true and later false.
            saveCompleteUserWorkout(fullWorkoutModel).collect { workoutResource ->
                when (workoutResource) {
                    is DataResource.Loading -> _completeAddWorkoutUiState.update {
                        it.copy(isLoading = true)
                    }

                    is DataResource.Success -> {
                        // The callback runs on the Default dispatcher and before isLoading is
                        // cleared. Any UI work inside it must switch threads itself.
                        updateWorkoutSavedWithId(workoutResource.data)

                        _completeAddWorkoutUiState.update {
                            it.copy(
                                workoutSavedError = false,
                                isLoading = false,
                            )
                        }
                    }

                    is DataResource.Error -> _completeAddWorkoutUiState.update {
                        // On failure the callback is never invoked, so callers learn of the error
                        // only through workoutSavedError.
                        it.copy(
                            isLoading = false,
                            workoutSavedError = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Intensity options are rebuilt from ExerciseIntensity.listOfValues on every call. A null date
     * or type is stored as null rather than keeping the earlier value.
     */
    fun updateUIWithAvailableData(
        date: Date?,
        workoutType: WorkOutType?,
        exercises: List<UserExerciseModel>
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            _completeAddWorkoutUiState.update {
                it.copy(
                    workoutDateDisplayString = createDateDisplayString(date),
                    workoutType = workoutType,
                    intensityOptionsList = ExerciseIntensity.listOfValues.toPersistentList(),
                    exercises = exercises.toPersistentList(),
                )
            }
        }
    }

    /**
     * A new formatter is created per call because SimpleDateFormat is not thread-safe and this
     * runs on a shared pool. The result pads month and day to two digits and shows a four-digit
     * year, and a null date gives null.
     */
    private fun createDateDisplayString(workoutDate: Date?): String? =
        workoutDate?.let { date ->
            SimpleDateFormat(
                "MM/dd/yyyy",
                Locale.getDefault()
            ).format(date)
        }

    fun setIntensity(intensity: ExerciseIntensity) {
        viewModelScope.launch(Dispatchers.Default) {
            _completeAddWorkoutUiState.update {
                it.copy(
                    intensity = intensity,
                )
            }
        }
    }

    /**
     * The rating is stored as given, with no range check.
     */
    fun setFatigueRating(fatigueRating: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            _completeAddWorkoutUiState.update {
                it.copy(
                    fatigue = fatigueRating
                )
            }
        }
    }

    fun setShowIntensityDialog(showDialog: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _completeAddWorkoutUiState.update {
                it.copy(
                    showIntensityDialog = showDialog,
                )
            }
        }
    }

    fun setWorkoutCanceled(canceled: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _completeAddWorkoutUiState.update {
                it.copy(
                    workoutCanceled = canceled,
                )
            }
        }
    }

    /**
     * Clears the flag once the error has been shown, so it is not reported again.
     */
    fun resetWorkoutSavedError() {
        viewModelScope.launch(Dispatchers.Default) {
            _completeAddWorkoutUiState.update {
                it.copy(
                    workoutSavedError = false
                )
            }
        }
    }

    /**
     * Replaces the whole state with defaults, which drops the exercises, the intensity options and
     * the display date as well.
     */
    fun resetWorkoutData() {
        viewModelScope.launch(Dispatchers.Default) {
            _completeAddWorkoutUiState.update {
                CompleteAddWorkoutUIState()
            }
        }
    }
}
