/*
 * Holds the form state for adding a resistance exercise to an existing workout and saves it.
 * loadData records the workout id and an optional preset name, then collects the user's custom
 * resistance exercise names into a sorted list without duplicates, mirroring loading and error
 * status into the state. Each input handler launches a coroutine that rewrites one field of the
 * single MutableStateFlow through update, whose atomic read-modify-write keeps concurrent edits
 * from overwriting each other. saveExerciseForExistingWorkout builds a model from the current
 * state and persists it. On success it sends a workout-complete event and then emits
 * ExerciseSuccessfullySaved; errors become flags that stay set until the matching reset method
 * clears them.
 */
package com.gartenia.cancerexercise.ui.add.exercise.resistance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.events.EventsUtil
import com.gartenia.datalayer.models.UserCustomExerciseNameModel
import com.gartenia.datalayer.models.UserExerciseModel
import com.gartenia.datalayer.preferences.PreferencesUtil
import com.gartenia.datalayer.repositories.interfacies.UserCustomExerciseNameRepository
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository
import com.gartenia.datalayer.usecase.GetCompleteUserWorkout
import com.gartenia.datalayer.utils.TextUtil
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddExerciseResistanceViewModel @Inject constructor(
    private val userCustomExerciseNameRepository: UserCustomExerciseNameRepository,
    private val userExerciseRepository: UserExerciseRepository,
    private val getCompleteUserWorkout: GetCompleteUserWorkout,
    private val preferencesUtil: PreferencesUtil
) : ViewModel() {
    /**
     * All screen data lives in this one state object, and every change replaces it with a copy
     * inside update.
     */
    private val _uiStateAddExerciseResistance = MutableStateFlow(AddExerciseResistanceUIState())
    val addExerciseResistanceUiState: StateFlow<AddExerciseResistanceUIState> =
        _uiStateAddExerciseResistance.asStateFlow()
    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * event, and an event emitted while nothing is collecting is lost.
     */
    private val _events = MutableSharedFlow<AddExerciseResistanceEvents>()
    val events: SharedFlow<AddExerciseResistanceEvents> = _events.asSharedFlow()

    /**
     * setExistingData launches its own coroutine, so its field updates may land before or after
     * the first name result. They touch different fields, so the final state is the same either
     * way.
     */
    fun loadData(existingWorkoutId: Int?, addedExerciseName: String?) {
        viewModelScope.launch(Dispatchers.Default) {
            setExistingData(existingWorkoutId, addedExerciseName)
            // Each call to loadData starts another collector of this flow, and it stays active as
            // long as the flow keeps emitting within viewModelScope.
            userCustomExerciseNameRepository.getUserCustomExerciseNamesForWorkoutType(WorkOutType.Resistance).collect { dataRS ->
                when (dataRS) {
                    is DataResource.Loading -> {
                        _uiStateAddExerciseResistance.update {
                            it.copy(
                                isLoading = true
                            )
                        }
                    }

                    is DataResource.Success -> {
                        _uiStateAddExerciseResistance.update {
                            it.copy(
                                isLoading = false,
                                savedUserExerciseNamesUnique = getUniqueExerciseNames(dataRS.data)
                            )
                        }
                    }

                    is DataResource.Error -> {
                        _uiStateAddExerciseResistance.update {
                            // loadingError stays true until resetExerciseLoadingError is called.
                            it.copy(isLoading = false, loadingError = true)
                        }
                    }
                }
            }
        }
    }

    fun saveExerciseForExistingWorkout() {
        // The model is built from one read of the state when the save starts, so edits made while
        // the save runs are not included. Null fields fall back to an empty string or 0, and a
        // missing workout id becomes 0.
        viewModelScope.launch(Dispatchers.Default) {

            userExerciseRepository.saveUserExercise(
                UserExerciseModel(
                    0,
                    true,
                    _uiStateAddExerciseResistance.value.notes ?: "",
                    0.0,
                    0.0,
                    0,
                    _uiStateAddExerciseResistance.value.reps ?: 0,
                    _uiStateAddExerciseResistance.value.sets ?: 0,
                    _uiStateAddExerciseResistance.value.exerciseName ?: "",
                    _uiStateAddExerciseResistance.value.existingWorkoutId ?: 0,
                )
            ).collect { dataRs ->
                when (dataRs) {
                    is DataResource.Loading -> {
                        _uiStateAddExerciseResistance.update {
                            it.copy(
                                isLoading = true,
                            )
                        }
                    }

                    is DataResource.Success -> {
                        // This suspends until the workout collection ends, so isLoading stays true
                        // and the saved event waits until the workout-complete event has been
                        // handled.
                        updateUserWorkoutEvent()

                        _uiStateAddExerciseResistance.update {
                            it.copy(isLoading = false)
                        }
                        _events.emit(AddExerciseResistanceEvents.ExerciseSuccessfullySaved)
                    }

                    is DataResource.Error -> {
                        _uiStateAddExerciseResistance.update {
                            // isLoading is reset together with the error so the screen can show
                            // the failure instead of a spinner.
                            it.copy(isLoading = false, exerciseSavedError = true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no workout id has been set. Loading and Error results are ignored, so a
     * failed workout fetch neither blocks the save flow nor raises an error flag. One event is
     * sent for each Success emission.
     */
    private suspend fun updateUserWorkoutEvent() {
        val workoutId = _uiStateAddExerciseResistance.value.existingWorkoutId

        workoutId?.let {
            getCompleteUserWorkout.invoke(workoutId).collect { serverRs ->
                when (serverRs) {
                    is DataResource.Loading, is DataResource.Error -> {}
                    is DataResource.Success -> {
                        EventsUtil.sendWorkoutCompleteEvent(
                            serverRs.data,
                            preferencesUtil.uuid,
                            serverRs.data.userWorkout.preWorkoutFatigueId?: 0,
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps the first occurrence of each name, using a linear contains check, then sorts in
     * natural String order, which is case-sensitive. For example, ["squat", "Bench", "squat"]
     * becomes ["Bench", "squat"], because uppercase letters sort before lowercase. A null input
     * gives an empty list.
     */
    private suspend fun getUniqueExerciseNames(allExercises: List<UserCustomExerciseNameModel>?): PersistentList<String> {
        val addedNames = arrayListOf<String>()
        allExercises?.forEach { exerciseCustomName ->
            if (!addedNames.contains(exerciseCustomName.name)) {
                addedNames.add(exerciseCustomName.name)
            }
        }
        addedNames.sort()
        return addedNames.toPersistentList()
    }

    private fun setExistingData(existingWorkoutId: Int?, addedExerciseName: String?) {
        viewModelScope.launch(Dispatchers.Default) {
            // The workout id is always overwritten, even with null.
            _uiStateAddExerciseResistance.update {
                it.copy(
                    existingWorkoutId = existingWorkoutId
                )
            }
            // The name is only written when one is passed in, so a name already chosen in the
            // state survives a null argument.
            if (addedExerciseName != null) {
                _uiStateAddExerciseResistance.update {
                    it.copy(
                        exerciseName = addedExerciseName
                    )
                }
            }
        }
    }

    /**
     * Emits the saved event and clears isLoading without calling any repository or sending the
     * workout-complete event.
     */
    fun savedNewResistanceExercise() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update {
                it.copy(
                    isLoading = false,
                )
            }
            _events.emit(AddExerciseResistanceEvents.ExerciseSuccessfullySaved)
        }
    }

    /**
     * This replaces the whole state with defaults. That clears existingWorkoutId, the loaded
     * savedUserExerciseNamesUnique and every error flag, not just the entered values.
     */
    fun clearSavedExerciseCreationData() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update {
                AddExerciseResistanceUIState()
            }
        }
    }

    fun saveSelectedName(name: String) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update {
                it.copy(
                    exerciseName = name
                )
            }
        }
    }

    fun saveNotes(notes: String?) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update {
                it.copy(
                    notes = notes
                )
            }
        }
    }

    fun setsValueStepped(incremented: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            // Decrementing is clamped at zero. A null count stepped down goes 0 → -1 → 0, and 3
            // stepped up becomes 4.
            _uiStateAddExerciseResistance.update { uiState ->
                var sets = uiState.sets ?: 0

                if (incremented) {
                    sets += 1
                } else {
                    sets -= 1
                }

                uiState.copy(
                    sets = if (sets >= 0) sets
                    else 0
                )
            }
        }
    }

    fun repsValueStepped(incremented: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            // Same clamping as setsValueStepped: a null or zero reps count stays 0 when
            // decremented.
            _uiStateAddExerciseResistance.update { uiState ->
                var reps = uiState.reps ?: 0

                if (incremented) {
                    reps += 1
                } else {
                    reps -= 1
                }
                uiState.copy(
                    reps = if (reps >= 0) reps
                    else 0,
                )
            }
        }
    }

    fun parseAndUpdateSets(stringSets: String) {
        // Main.immediate runs the update without redispatch when already on the main thread, so
        // the text field sees the new value in the same frame.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            // If the formatted text does not parse as an Int, for instance because it is out of
            // Int range, the previous sets value is kept, or 0 when there is none.
            val sets = TextUtil.formatNumberInputWithoutNewSymbols(stringSets).toIntOrNull()
                ?: _uiStateAddExerciseResistance.value.sets ?: 0

            _uiStateAddExerciseResistance.update {
                it.copy(
                    sets = sets,
                )
            }
        }
    }

    fun parseAndUpdateReps(stringReps: String) {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            // Unparsable input keeps the previous reps value, or 0 when there is none, the same
            // way as parseAndUpdateSets.
            val reps = TextUtil.formatNumberInputWithoutNewSymbols(stringReps).toIntOrNull()
                ?: _uiStateAddExerciseResistance.value.reps ?: 0

            _uiStateAddExerciseResistance.update {
                it.copy(
                    reps = reps,
                )
            }
        }
    }

    /**
     * Focus flags are only stored here; nothing in this class reads them.
     */
    fun updateSetsFocused(focused: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update {
                it.copy(
                    setsFocused = focused,
                )
            }
        }
    }

    fun updateRepsFocused(focused: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update {
                it.copy(
                    repsFocused = focused
                )
            }
        }
    }

    /**
     * Stored for the screen to read; setting it does not stop a save that is already running.
     */
    fun setExerciseCanceled(canceled: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update {
                it.copy(
                    exerciseCanceled = canceled
                )
            }
        }
    }

    /**
     * This clears only exerciseSavedError; loadingError is cleared by resetExerciseLoadingError.
     */
    fun resetExerciseSavedError() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update {
                it.copy(
                    exerciseSavedError = false,
                )
            }
        }
    }

    /**
     * Clears only loadingError. exerciseSavedError has its own reset method,
     * resetExerciseSavedError.
     */
    fun resetExerciseLoadingError() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update {
                it.copy(
                    loadingError = false
                )
            }
        }
    }

    /**
     * Only records the keyboard visibility in the state; no other field changes.
     */
    fun setKeyboardVisibility(isVisible: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseResistance.update {
                it.copy(
                    keyboardVisible = isVisible
                )
            }
        }
    }
}
