/*
 * Backs a screen that edits one resistance exercise of a past workout. All screen state lives in
 * one MutableStateFlow of PastExerciseResistanceUIState, and the UI reads it through the read-only
 * addExerciseResistanceUiState. loadData should run first: it stores the workout id and sends the
 * repository's exercise flow to a collector that fills the form. The input methods change that
 * state with update and copy, marking changesMade when a value is edited. Saving and deleting pass
 * repository flows to separate collectors, and updateUserWorkoutEvent sends a workout-complete
 * event built from the full workout.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.resistance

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
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * userWorkoutRepository and the mutable state are internal rather than private, so other code in
 * the module can reach them; each collector below is handed this instance.
 */
@HiltViewModel
class PastExerciseResistanceViewModel @Inject constructor(
    private val userExerciseRepository: UserExerciseRepository,
    internal val userWorkoutRepository: UserWorkoutRepository,
    private val getCompleteUserWorkout: GetCompleteUserWorkout,
    private val preferencesUtil: PreferencesUtil
) : ViewModel() {
    /**
     * Single source of truth for the screen, created with all defaults;
     * clearSavedExerciseCreationData puts it back to this same default value.
     */
    internal val _uiStateAddExerciseResistance = MutableStateFlow(PastExerciseResistanceUIState())
    /**
     * Read-only view of the same flow, so observers cannot write state directly.
     */
    val addExerciseResistanceUiState: StateFlow<PastExerciseResistanceUIState> =
        _uiStateAddExerciseResistance.asStateFlow()

    /**
     * Changes only workoutId and leaves every other field as it was.
     */
    private suspend fun setWorkoutId(workoutId: Int) {
        _uiStateAddExerciseResistance.update { currentState ->
            currentState.copy(
                workoutId = workoutId
            )
        }
    }


    /**
     * Each call starts a new collection that runs until the view model's scope ends, and earlier
     * collections are not cancelled.
     */
    fun loadData(workoutId: Int, exerciseId: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            // The workout id is stored before collection begins, so the state already carries it
            // before the first emission arrives.
            setWorkoutId(workoutId)
            // Every Success emission overwrites notes, sets, reps, name and their text fields. A
            // later emission therefore replaces any edits made in between.
            userExerciseRepository.getUserExerciseById(exerciseId)
                .collect(LoadDataExerciseCollector(this@PastExerciseResistanceViewModel, workoutId))
        }
    }

    /**
     * Builds the saved model from the current state only; null fields become 0 or an empty string,
     * and the fixed literal arguments are the same on every save.
     */
    fun updatePastResistanceExercise() {
        viewModelScope.launch(Dispatchers.Default) {
            // No method in this class sets exerciseId, so if nothing else has filled it, the model
            // is built with id 0.
            val userExerciseModel = UserExerciseModel(
                _uiStateAddExerciseResistance.value.exerciseId ?: 0,
                true,
                _uiStateAddExerciseResistance.value.notes ?: "",
                0.0,
                0.0,
                0,
                _uiStateAddExerciseResistance.value.reps ?: 0,
                _uiStateAddExerciseResistance.value.sets ?: 0,
                _uiStateAddExerciseResistance.value.exerciseName ?: "",
                _uiStateAddExerciseResistance.value.workoutId ?: 0
            )
            // The save result is handed to ResistanceResourceCollector together with this view
            // model.
            userExerciseRepository.saveUserExercise(userExerciseModel)
                .collect(ResistanceResourceCollector(this@PastExerciseResistanceViewModel))
        }
    }

    /**
     * Does nothing when exerciseId is still null, so no delete request is made before an exercise
     * has been loaded.
     */
    fun deleteExercise() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.value.exerciseId?.let {
                userExerciseRepository.deleteExercise(it)
                    .collect(DeleteExerciseCollector(this@PastExerciseResistanceViewModel))
            }
        }
    }

    /**
     * Suspends while it collects the complete-workout flow and sends one event for each Success;
     * Error and Loading emissions are ignored. Nothing happens when workoutId is null.
     */
    internal suspend fun updateUserWorkoutEvent(){
        _uiStateAddExerciseResistance.value.workoutId?.let {
            getCompleteUserWorkout(it).collect{result ->
                when(result){
                    is DataResource.Error -> {}
                    is DataResource.Loading -> {}
                    is DataResource.Success -> {
                        // A missing pre-workout fatigue id is sent as 0.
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
     * Replaces the whole state, including ids, notes, errors and flags, with a fresh default
     * instance.
     */
    fun clearSavedExerciseCreationData() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update { _ ->
                PastExerciseResistanceUIState()
            }
        }
    }

    fun updateSetsFocused(focused: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update { currentState ->
                currentState.copy(setsFocused = focused)
            }
        }
    }

    fun updateRepsFocused(focused: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update { currentState ->
                currentState.copy(repsFocused = focused)
            }
        }
    }

    /**
     * Text containing any non-digit, such as "1a", is rejected, and both sets and the field stay
     * unchanged. Empty text stores sets 0 but keeps the field empty.
     */
    fun parseAndUpdateSets(textFieldValue: TextFieldValue) {
        viewModelScope.launch(Dispatchers.Default) {
            val newText = textFieldValue.text
            // A digit string too long for an Int, such as "99999999999", passes the digit check
            // but parses to null, so sets becomes 0 while the field still shows the digits.
            val updatedSets = newText.toIntOrNull()

            if (newText.isEmpty() || newText.all { it.isDigit() }) {
                _uiStateAddExerciseResistance.update { currentState ->
                    currentState.copy(
                        sets = updatedSets ?: 0,
                        setsTextFieldValue = textFieldValue,
                        changesMade = true
                    )
                }
            }
        }
    }

    /**
     * Same rules as parseAndUpdateSets, but runs on Main.immediate. When called on the main
     * thread, the state is therefore updated before the call returns rather than later on a
     * background thread.
     */
    fun parseAndUpdateWorkingSets(textFieldValue: TextFieldValue) {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            val newText = textFieldValue.text
            val updatedWorkingSets = newText.toIntOrNull()
            if (newText.isEmpty() || newText.all { it.isDigit() }) {

                _uiStateAddExerciseResistance.update { currentState ->
                    currentState.copy(
                        sets = updatedWorkingSets ?: 0,
                        setsTextFieldValue = textFieldValue,
                        changesMade = true
                    )
                }
            }
        }
    }

    /**
     * Text containing any non-digit leaves reps and the field unchanged. Empty text or text that
     * overflows an Int stores reps 0.
     */
    fun parseAndUpdateReps(textFieldValue: TextFieldValue) {
        viewModelScope.launch(Dispatchers.Default) {
            val newText = textFieldValue.text
            val updatedReps = newText.toIntOrNull()
            if (newText.isEmpty() || newText.all { it.isDigit() }) {

                _uiStateAddExerciseResistance.update { currentState ->
                    currentState.copy(
                        reps = updatedReps ?: 0,
                        repsTextFieldValue = textFieldValue,
                        changesMade = true
                    )
                }
            }
        }
    }

    /**
     * Same rules as parseAndUpdateReps, run on Main.immediate like parseAndUpdateWorkingSets.
     */
    fun parseAndUpdateWorkingReps(textFieldValue: TextFieldValue) {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            val newText = textFieldValue.text
            val updatedReps = newText.toIntOrNull()
            if (newText.isEmpty() || newText.all { it.isDigit() }) {

                _uiStateAddExerciseResistance.update { currentState ->
                    currentState.copy(
                        reps = updatedReps ?: 0,
                        repsTextFieldValue = textFieldValue,
                        changesMade = true
                    )
                }
            }
        }
    }

    /**
     * Rewrites the field text to match the new number and places the cursor at its end. Example:
     * with sets 9, incrementing gives text "10" and cursor 2.
     */
    fun setsValueStepped(incremented: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update { currentState ->
                val currentValue = currentState.sets ?: 0
                val newValue = if (incremented) currentValue + 1 else currentValue - 1
                // Clamps at zero: decrementing 0 gives -1, which is stored as 0. Incrementing
                // Int.MAX_VALUE wraps to a negative number and is also stored as 0.
                val safeValue = if (newValue >= 0) newValue else 0

                currentState.copy(
                    sets = safeValue,
                    setsTextFieldValue = currentState.setsTextFieldValue.copy(
                        text = safeValue.toString(),
                        selection = TextRange(safeValue.toString().length)
                    ),
                    changesMade = true
                )
            }
        }
    }

    /**
     * Mirrors setsValueStepped for reps. Example: with reps 1, decrementing gives 0, text "0" and
     * cursor 1.
     */
    fun repsValueStepped(incremented: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update { currentState ->
                val currentValue = currentState.reps ?: 0
                val newValue = if (incremented) currentValue + 1 else currentValue - 1
                val safeValue = if (newValue >= 0) newValue else 0

                currentState.copy(
                    reps = safeValue,
                    repsTextFieldValue = currentState.repsTextFieldValue.copy(
                        text = safeValue.toString(),
                        selection = TextRange(safeValue.toString().length)
                    ),
                    changesMade = true
                )
            }
        }
    }

    /**
     * Does not touch sets or changesMade. It only copies the given text and places the cursor at
     * its end, so "12" gets selection 2.
     */
    fun moveSetsCursorToEnd(textFieldValue: TextFieldValue) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update { currentState ->
                currentState.copy(
                    setsTextFieldValue = _uiStateAddExerciseResistance.value.setsTextFieldValue.copy(
                        selection = TextRange(textFieldValue.text.length),
                        text = textFieldValue.text
                    ),
                )
            }
        }
    }

    /**
     * Does the same for the reps field, again leaving reps and changesMade untouched.
     */
    fun moveRepsCursorToEnd(textFieldValue: TextFieldValue) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update { currentState ->
                currentState.copy(
                    repsTextFieldValue = _uiStateAddExerciseResistance.value.repsTextFieldValue.copy(
                        selection = TextRange(textFieldValue.text.length),
                        text = textFieldValue.text
                    ),
                )
            }
        }
    }

    /**
     * changesMade only turns from false to true, never back. Notes equal to the stored value leave
     * it false. A null argument counts as a change when the stored notes are not null, even though
     * an empty string is stored.
     */
    fun updateNotes(notes: String?) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update { currentState ->
                var changesMade = _uiStateAddExerciseResistance.value.changesMade

                if (!changesMade && notes != _uiStateAddExerciseResistance.value.notes) {
                    changesMade = true
                }
                currentState.copy(notes = notes ?: "", changesMade = changesMade)
            }
        }
    }

    /**
     * Clears all three error flags together and leaves every other field as it is.
     */
    fun resetErrors() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update { currentState ->
                currentState.copy(
                    exerciseUpdatedError = false,
                    exerciseDeletedError = false,
                    loadingError = false
                )
            }
        }
    }

    fun setKeyboardVisibility(isVisible: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update { currentState ->
                currentState.copy(keyboardVisible = isVisible)
            }
        }
    }

    fun setBackNavAfterChanges(set: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update { currentState ->
                currentState.copy(backNavAfterChanges = set)
            }
        }
    }

    /**
     * Stores the flag as isDeleting; it does not start a delete, which deleteExercise does.
     */
    fun setDeleteSelected(deleteSelected: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update { currentState ->
                currentState.copy(isDeleting = deleteSelected)
            }
        }
    }

    fun setEditing(editing: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update { currentState ->
                currentState.copy(editing = editing)
            }
        }
    }
}
