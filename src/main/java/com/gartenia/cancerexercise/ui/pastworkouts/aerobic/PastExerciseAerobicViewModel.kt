/*
 * Backs a screen for viewing, editing and deleting one past aerobic exercise that belongs to a
 * workout. All state lives in one MutableStateFlow of PastExerciseAerobicUIState, which the screen
 * observes through a read-only StateFlow. Every public method launches a coroutine in
 * viewModelScope and rewrites that state with copy. loadData should run first: it records the
 * workout id and distance type, then collects the exercise into the state, after which the
 * duration and distance controls edit both a numeric value and its text field.
 * updatePastAerobicExercise and deleteExercise read the state back and pass the repository results
 * to collector objects that are given this view model.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.aerobic

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.events.EventsUtil
import com.gartenia.datalayer.models.UserExerciseModel
import com.gartenia.datalayer.preferences.PreferencesUtil
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository
import com.gartenia.datalayer.usecase.GetCompleteUserWorkout
import com.gartenia.datalayer.utils.DateUtil
import com.gartenia.datalayer.utils.DistanceUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.gartenia.cancerexercise.ui.pastworkouts.aerobic.parseAndUpdateDuration as applyDurationInput

/**
 * Holds the edit state for one past aerobic exercise. The "working" updates change only the
 * duration and distance text while typing: they never set the values or changesMade.
 */
@HiltViewModel
class PastExerciseAerobicViewModel @Inject constructor(
    private val userExerciseRepository: UserExerciseRepository,
    internal val userWorkoutRepository: UserWorkoutRepository,
    private val getCompleteUserWorkout: GetCompleteUserWorkout,
    private val preferencesUtil: PreferencesUtil,
) :
    ViewModel() {

    /**
     * Internal, so code elsewhere in the module can reach it; pastExerciseAerobicUiState below is
     * the read-only view of this same state.
     */
    internal val _uiStatePastExerciseAerobic: MutableStateFlow<PastExerciseAerobicUIState> =
        MutableStateFlow(
            PastExerciseAerobicUIState()
        )
    val pastExerciseAerobicUiState: StateFlow<PastExerciseAerobicUIState> =
        _uiStatePastExerciseAerobic.asStateFlow()

    /**
     * Sets only workoutId and distanceType, and runs before the collection in loadData starts, so
     * both are already in the state when the first result arrives.
     */
    private suspend fun setWorkoutAndLocaleInformation(workoutId: Int) {
        _uiStatePastExerciseAerobic.update {
            it.copy(
                workoutId = workoutId,
                distanceType = DistanceUtil.getDistanceType()
            )
        }
    }

    fun loadData(workoutId: Int, exerciseId: Int) {
        // Each call starts its own coroutine and collection; an earlier collection is not
        // cancelled here.
        viewModelScope.launch(Dispatchers.Default) {
            setWorkoutAndLocaleInformation(workoutId)

            // This collection stays active in viewModelScope. Every Success overwrites the stored
            // values and their text fields, replacing any edits made since the last emission.
            userExerciseRepository.getUserExerciseById(exerciseId)
                .collect(ExerciseLoadCollector(this@PastExerciseAerobicViewModel, workoutId))
        }
    }

    fun updatePastAerobicExercise() {
        viewModelScope.launch(Dispatchers.Default) {

            // Missing values fall back to defaults: id 0, empty note and name, zero duration and
            // distance, workout 0. The record is always saved as complete.
            val exerciseModel = UserExerciseModel(
                id = _uiStatePastExerciseAerobic.value.exerciseId ?: 0,
                complete = true,
                customInfo = _uiStatePastExerciseAerobic.value.notes ?: "",
                duration = _uiStatePastExerciseAerobic.value.duration ?: 0.0,
                distance = _uiStatePastExerciseAerobic.value.distance ?: 0.0,
                level = 0,
                reps = 0,
                sets = 0,
                workoutId = _uiStatePastExerciseAerobic.value.workoutId ?: 0,
                exerciseName = _uiStatePastExerciseAerobic.value.exerciseName ?: ""
            )

            // The saved record always has level, reps and sets set to 0, and the repository's
            // results go to PastExerciseAerobicUpdateCollector together with this view model.
            userExerciseRepository.saveUserExercise(
                userExerciseModel = exerciseModel
            ).collect(PastExerciseAerobicUpdateCollector(this@PastExerciseAerobicViewModel))
        }
    }

    fun deleteExercise() {
        viewModelScope.launch(Dispatchers.Default) {
            // The id is read once when the coroutine starts, and nothing in the state is changed
            // here.
            val exerciseId = _uiStatePastExerciseAerobic.value.exerciseId
            // If no exercise has been loaded, nothing is deleted.
            exerciseId?.also { id ->
                userExerciseRepository.deleteExercise(id)
                    .collect(DeleteExerciseCollector(this@PastExerciseAerobicViewModel))
            }
        }
    }

    /**
     * Sends the workout-complete event for the stored workout. With no workoutId nothing happens,
     * and Error and Loading results are ignored. Each Success sends one event with the stored uuid
     * and the workout's preWorkoutFatigueId, or 0 when that is null.
     */
    internal suspend fun updateUserWorkoutEvent() {
        val workoutId = _uiStatePastExerciseAerobic.value.workoutId
        workoutId?.also { id ->
            getCompleteUserWorkout(workoutId = id).collect { result ->
                when (result) {
                    is DataResource.Error -> {

                    }

                    is DataResource.Loading -> {
                    }

                    is DataResource.Success -> {
                        EventsUtil.sendWorkoutCompleteEvent(
                            completeUserWorkoutModel = result.data,
                            uuid = preferencesUtil.uuid,
                            preWorkoutFatigue = result.data.userWorkout.preWorkoutFatigueId ?: 0
                        )
                    }
                }
            }

        }
    }

    /**
     * Replaces the whole state with a fresh default instance instead of copying it, so every
     * field, loaded values included, goes back to its default.
     */
    fun clearSavedExerciseCreationData() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStatePastExerciseAerobic.update {
                PastExerciseAerobicUIState()
            }
        }
    }

    // Duration

    fun updateDurationFocused(focused: Boolean) {
        // Only the focus flag changes; the text and values stay as they are.
        viewModelScope.launch(Dispatchers.Default) {
            _uiStatePastExerciseAerobic.update {
                it.copy(durationFocused = focused)
            }
        }
    }

    /**
     * Steps the stored duration, not the text, by 1 and clamps the result at 0. For example, 0.5
     * stepped down gives -0.5, which becomes 0.0. Text typed but not yet committed is replaced by
     * the formatted value.
     */
    fun durationValueStepped(incremented: Boolean) {
        // Main.immediate runs the body at once when the caller is already on the main thread, and
        // the body never suspends, so the update is done before the call returns.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            val startingDuration = _uiStatePastExerciseAerobic.value.duration ?: 0.0
            var updatedDuration = if (incremented) {
                startingDuration + 1
            } else {
                startingDuration - 1
            }
            if (updatedDuration < 0) {
                updatedDuration = 0.0
            }
            _uiStatePastExerciseAerobic.update {
                // The cursor goes after the last character of the formatted text, so typing
                // continues at the end.
                it.copy(
                    duration = updatedDuration, durationTextFieldValue = _uiStatePastExerciseAerobic.value.durationTextFieldValue.copy(
                        text = DateUtil.formatDisplayTimeShort(updatedDuration),
                        selection = TextRange(DateUtil.formatDisplayTimeShort(updatedDuration).length)
                    ), changesMade = true
                )
            }
        }
    }

    // Distance

    fun updateDistanceFocused(focused: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStatePastExerciseAerobic.update {
                it.copy(distanceFocused = focused)
            }
        }
    }

    /**
     * Starts from the displayed text, not from distance, which holds the result of
     * formatSaveDistanceForLocale. Text that cannot be read counts as 0.0. For example, text 1.25
     * incremented gives 1.35, text abc incremented gives 0.1, and 0.05 decremented gives -0.05,
     * which is clamped.
     */
    fun distanceValueStepped(incremented: Boolean) {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            val startingDistance =
                _uiStatePastExerciseAerobic.value.distanceTextFieldValue.text.toDoubleOrNull()
                    ?: 0.0
            var updatedDistance = if (incremented) {
                startingDistance + DISTANCE_INCREMENT_VALUE
            } else {
                startingDistance - DISTANCE_INCREMENT_VALUE
            }
            // Anything at or below 0 becomes 0.0, so no negative value reaches the formatters.
            if (updatedDistance <= 0) {
                updatedDistance = 0.0
            }

            val formattedDistance =
                DistanceUtil.formatDisplayDistanceFromDisplayDouble(updatedDistance)
            // The display text and the saved value both come from the same stepped number, so the
            // field and distance match after a tap.
            val distanceToBeSaved = DistanceUtil.formatSaveDistanceForLocale(updatedDistance)

            _uiStatePastExerciseAerobic.update {
                it.copy(
                    distance = distanceToBeSaved,
                    distanceTextFieldValue = _uiStatePastExerciseAerobic.value.distanceTextFieldValue.copy(
                        text = formattedDistance,
                        selection = TextRange(formattedDistance.lastIndex + 1)
                    ),
                    changesMade = true
                )
            }
        }
    }

    /**
     * Commits typed distance. A number sets distance and marks changes, and an empty field sets
     * distance to 0.0. Any other text, such as 1.2.3, is dropped without changing the field, the
     * value or changesMade.
     */
    fun parseAndUpdateDistance(textFieldValue: TextFieldValue) {
        viewModelScope.launch(Dispatchers.Default) {
            val updatedStringValue = textFieldValue.text
            val valueDouble = updatedStringValue.toDoubleOrNull()
            if (valueDouble != null) {
                _uiStatePastExerciseAerobic.update {
                    it.copy(
                        distance = DistanceUtil.formatSaveDistanceForLocale(valueDouble),
                        distanceTextFieldValue = textFieldValue,
                        changesMade = true
                    )
                }
            } else if (updatedStringValue.isEmpty()) {//default to zero if TextField is empty
                _uiStatePastExerciseAerobic.update {
                    it.copy(
                        distance = 0.0,
                        distanceTextFieldValue = textFieldValue,
                        changesMade = true
                    )
                }
            }
        }
    }

    /**
     * Only the text field changes while typing. distance and changesMade wait for
     * parseAndUpdateDistance.
     */
    fun parseAndUpdateWorkingDistance(textFieldValue: TextFieldValue) {
        // The two-argument call resolves to the package-level function of the same name and passes
        // it this view model; it cannot resolve back to this one-parameter method.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            parseAndUpdateWorkingDistance(textFieldValue, this@PastExerciseAerobicViewModel)
        }
    }

    fun parseAndUpdateWorkingDuration(textFieldValue: TextFieldValue) {
        // As with distance, this hands the value and this view model to the package-level function
        // of the same name.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            parseAndUpdateWorkingDuration(textFieldValue, this@PastExerciseAerobicViewModel)
        }
    }

    /**
     * The text is shown as hours, minutes and seconds, so it is read with DateUtil rather than as a
     * plain number.
     */
    fun parseAndUpdateDuration(textFieldValue: TextFieldValue) {
        // applyDurationInput is the package-level parseAndUpdateDuration imported under another
        // name, so this call does not resolve back to this method.
        viewModelScope.launch(Dispatchers.Default) {
            applyDurationInput(textFieldValue)
        }
    }

    /**
     * Takes the text from the given value and collapses the selection to its end; for example,
     * text 12.5 gives TextRange(4). The duration value and changesMade are not touched.
     */
    fun moveDurationCursorToEnd(textFieldValue: TextFieldValue) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStatePastExerciseAerobic.update {
                it.copy(
                    durationTextFieldValue = _uiStatePastExerciseAerobic.value.durationTextFieldValue.copy(
                        text = textFieldValue.text,
                        selection = TextRange(textFieldValue.text.length)
                    ),
                )
            }
        }
    }

    /**
     * Does the same as moveDurationCursorToEnd, but for the distance field.
     */
    fun moveDistanceCursorToEnd(textFieldValue: TextFieldValue) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStatePastExerciseAerobic.update {
                it.copy(
                    distanceTextFieldValue = _uiStatePastExerciseAerobic.value.distanceTextFieldValue.copy(
                        text = textFieldValue.text,
                        selection = TextRange(textFieldValue.text.length)
                    ),
                )
            }
        }
    }

    // Notes

    fun updateNotes(notes: String?) {
        // Once changesMade is true it stays true. Otherwise it becomes true only if the new notes
        // differ from the stored ones, so a note identical to the stored one leaves it false. The
        // comparison uses the argument as passed, before null is turned into an empty string.
        viewModelScope.launch(Dispatchers.Default) {
            _uiStatePastExerciseAerobic.update {
                it.copy(
                    notes = notes ?: "",
                    changesMade = if (_uiStatePastExerciseAerobic.value.changesMade) {
                        _uiStatePastExerciseAerobic.value.changesMade
                    } else {
                        notes != _uiStatePastExerciseAerobic.value.notes
                    }
                )
            }
        }
    }

    /**
     * Clears all three error flags at once and keeps the rest of the state.
     */
    fun resetErrors() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStatePastExerciseAerobic.update {
                it.copy(
                    exerciseUpdatedError = false,
                    exerciseDeletedError = false,
                    loadingError = false
                )
            }
        }
    }

    /**
     * Stores keyboard visibility only; no value, text or change flag is affected.
     */
    fun setKeyboardVisibility(isVisible: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStatePastExerciseAerobic.update {
                it.copy(
                    keyboardVisible = isVisible
                )
            }
        }
    }

    /**
     * Stores the flag as given; nothing in this class reads it.
     */
    fun setBackNavAfterChanges(set: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStatePastExerciseAerobic.update {
                it.copy(backNavAfterChanges = set)
            }
        }
    }

    /**
     * Sets isDeleting only; the deletion itself happens in deleteExercise.
     */
    fun setDeleteSelected(deleteSelected: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStatePastExerciseAerobic.update {
                it.copy(isDeleting = deleteSelected)
            }
        }
    }

    fun setEditing(editing: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStatePastExerciseAerobic.update {
                it.copy(editing = editing)
            }
        }
    }

    companion object {
        /**
         * The size of each distance tap, applied to the number read from the displayed text.
         */
        private const val DISTANCE_INCREMENT_VALUE = 0.1
    }
}
