/*
 * Holds and updates the screen state for adding an aerobic exercise to an existing workout, and
 * saves that exercise through the exercise repository. Each public method launches a coroutine on
 * viewModelScope and rewrites one immutable AddExerciseAerobicUIState in a single StateFlow; most
 * use Dispatchers.Default, and the stepper and working-input methods use
 * Dispatchers.Main.immediate. loadData should run first, because it stores the workout id that
 * saving and updateUserWorkoutEvent read later. Repository results are collected by collector
 * objects that receive this view model. The state flow, the event flow and two helpers are
 * internal rather than private, so code elsewhere in the module can reach them.
 */
package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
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
import com.gartenia.datalayer.utils.DateUtil
import com.gartenia.datalayer.utils.DistanceUtil
import dagger.hilt.android.lifecycle.HiltViewModel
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

/**
 * Hilt supplies the dependencies; preferencesUtil is read only for the uuid sent with the
 * workout-complete event.
 */
@HiltViewModel
class AddExerciseAerobicViewModel @Inject constructor(
    private val userCustomExerciseNameRepository: UserCustomExerciseNameRepository,
    private val userExerciseRepository: UserExerciseRepository,
    private val getCompleteUserWorkout: GetCompleteUserWorkout,
    private val preferencesUtil: PreferencesUtil
) : ViewModel() {

    /**
     * Every writer goes through update, which may rerun its lambda if another coroutine changes
     * the value at the same moment, so those lambdas only build a copy.
     */
    internal val _uiStateAddExerciseAerobic: MutableStateFlow<AddExerciseAerobicUIState> =
        MutableStateFlow(AddExerciseAerobicUIState())

    val addExerciseAerobicUiState: StateFlow<AddExerciseAerobicUIState> =
        _uiStateAddExerciseAerobic.asStateFlow()

    /**
     * Created with no replay and no extra buffer, so an event emitted while nothing collects is
     * dropped, and emit suspends until every active collector has taken it.
     */
    internal val _events = MutableSharedFlow<AddExerciseAerobicEvents>()

    val events: SharedFlow<AddExerciseAerobicEvents> = _events.asSharedFlow()

    /**
     * Launches its own coroutine, so the call in loadData returns at once, and distanceType may
     * arrive after the steps that follow it there.
     */
    private fun setDistanceType() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseAerobic.update { state ->
                state.copy(
                    distanceType = DistanceUtil.getDistanceType()
                )
            }
        }
    }

    /**
     * A null existingWorkoutId is stored as null, and a later save then falls back to workout id
     * 0.
     */
    fun loadData(existingWorkoutId: Int?, addedExerciseName: String?) {

        viewModelScope.launch(Dispatchers.Default) {
            // The workout id and name are set before collection starts, because collect does not
            // return while the names flow stays open.
            setDistanceType()
            setExistingData(existingWorkoutId, addedExerciseName)
            // collect keeps this coroutine suspended for as long as the flow emits.
            userCustomExerciseNameRepository.getUserCustomExerciseNamesForWorkoutType(WorkOutType.Aerobic)
                .collect(AddExerciseAerobicLoadDataCollector(this@AddExerciseAerobicViewModel))
        }
    }

    fun saveExerciseForExistingWorkout() {

        viewModelScope.launch(Dispatchers.Default) {
            // Fields still unset fall back to empty text or zero, and reps, sets and level are
            // always 0 for this kind of exercise.
            val model = UserExerciseModel(
                id = 0,
                complete = true,
                customInfo = _uiStateAddExerciseAerobic.value.notes ?: "",
                duration = _uiStateAddExerciseAerobic.value.duration ?: 0.0,
                distance = _uiStateAddExerciseAerobic.value.distance ?: 0.0,
                reps = 0,
                sets = 0,
                level = 0,
                exerciseName = _uiStateAddExerciseAerobic.value.exerciseName ?: "",
                workoutId = _uiStateAddExerciseAerobic.value.existingWorkoutId ?: 0
            )

            userExerciseRepository.saveUserExercise(model)
                .collect(SaveExerciseForExistingWorkoutCollector(this@AddExerciseAerobicViewModel))
        }
    }

    /**
     * Does nothing when no workout id is stored. Error and Loading results are ignored, and each
     * Success emission sends its own workout-complete event, with a null pre-workout fatigue id
     * sent as 0.
     */
    internal suspend fun updateUserWorkoutEvent() {

        val workoutId = _uiStateAddExerciseAerobic.value.existingWorkoutId
        if (workoutId != null) {
            getCompleteUserWorkout(workoutId).collect {

                when (it) {
                    is DataResource.Error -> {}

                    is DataResource.Loading -> {}

                    is DataResource.Success -> {

                        EventsUtil.sendWorkoutCompleteEvent(
                            it.data,
                            preferencesUtil.uuid,
                            it.data.userWorkout.preWorkoutFatigueId ?: 0
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps the first copy of each name, then sorts in natural String order, which puts uppercase
     * letters before lowercase. For example, Run, Bike, Run becomes Bike, Run, and a null list
     * gives an empty list.
     */
    internal suspend fun getUniqueExerciseNames(allExercises: List<UserCustomExerciseNameModel>?): PersistentList<String> {

        val exerciseNames = mutableListOf<String>()
        allExercises?.forEach { item ->
            if (!exerciseNames.contains(item.name)) {
                exerciseNames.add(item.name)
            }
        }

        exerciseNames.sort()
        return exerciseNames.toPersistentList()
    }

    /**
     * The workout id is always overwritten, even with null, but the name is replaced only when one
     * is given, so an earlier selection stays otherwise.
     */
    private suspend fun setExistingData(existingWorkoutId: Int?, addedExerciseName: String?) {

        _uiStateAddExerciseAerobic.update { state ->
            state.copy(
                existingWorkoutId = existingWorkoutId
            )
        }

        if (addedExerciseName != null) {
            _uiStateAddExerciseAerobic.update { state ->
                state.copy(
                    exerciseName = addedExerciseName
                )
            }
        }
    }

    /**
     * The saved flag is cleared before the one-shot event goes out, so a state observer keyed on
     * it does not see true again after the event.
     */
    fun savedNewAerobicExercise() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseAerobic.update { state ->
                state.copy(
                    exerciseSavedSuccessful = false
                )
            }

            _events.emit(AddExerciseAerobicEvents.ExerciseSuccessfullySaved)
        }
    }

    /**
     * Replaces the whole state with defaults, which also drops existingWorkoutId and distanceType,
     * so loadData must run again before this state is reused.
     */
    fun clearSavedExerciseCreationData() {

        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseAerobic.update {
                AddExerciseAerobicUIState()
            }
        }
    }

    fun saveSelectedName(name: String) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseAerobic.update { state ->
                state.copy(
                    exerciseName = name
                )
            }
        }
    }

    fun saveNotes(notes: String?) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseAerobic.update { state ->
                state.copy(
                    notes = notes
                )
            }
        }
    }

    fun updateDurationFocused(focused: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseAerobic.update { state ->
                state.copy(
                    durationFocused = focused
                )
            }
        }
    }

    /**
     * Main.immediate runs this at once when the caller is already on the main thread, so the field
     * shows the step before the next input arrives.
     */
    fun durationValueStepped(incremented: Boolean) {
        viewModelScope.launch(Dispatchers.Main.immediate) {

            // Steps from the stored duration rather than from the field text. The step is 1 in
            // whatever unit duration uses, and below zero it is clamped, so 0.0 decremented gives
            // -1 and then 0.0.
            val currentValue = _uiStateAddExerciseAerobic.value.duration ?: 0.0
            var newValue = if (incremented) {
                currentValue.plus(1)
            } else {
                currentValue.minus(1)
            }

            if (newValue < 0) {
                newValue = 0.0
            }

            // The displayed text is rebuilt from the number, and the cursor is placed after its
            // last character.
            _uiStateAddExerciseAerobic.update { state ->
                state.copy(
                    duration = newValue,
                    durationTextFieldValue = _uiStateAddExerciseAerobic.value.durationTextFieldValue.copy(
                        text = DateUtil.formatDisplayTimeShort(newValue),
                        selection = TextRange(DateUtil.formatDisplayTimeShort(newValue).length),
                    )
                )
            }
        }
    }

    fun updateDistanceFocused(focused: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseAerobic.update { state ->
                state.copy(
                    distanceFocused = focused
                )
            }
        }
    }

    /**
     * Unlike duration, this steps from the field text, so an empty or unparseable field counts as
     * 0.0.
     */
    fun distanceValueStepped(incremented: Boolean) {
        viewModelScope.launch(Dispatchers.Main.immediate) {

            val currentValue =
                _uiStateAddExerciseAerobic.value.distanceTextFieldValue.text.toDoubleOrNull() ?: 0.0
            var newValue =
                if (incremented) currentValue.plus(DISTANCE_INCREMENT_VALUE) else currentValue.minus(
                    DISTANCE_INCREMENT_VALUE
                )

            // Values at or below zero become 0.0. For example, 0.05 decremented by 0.1 gives
            // -0.05, which becomes 0.0.
            if (newValue <= 0) {
                newValue = 0.0
            }

            // The field shows the display form of the value, while distance stores the form
            // DistanceUtil returns for saving, so the two can differ.
            val newDisplayFieldValue = DistanceUtil.formatDisplayDistanceFromDisplayDouble(newValue)
            val saveValue = DistanceUtil.formatSaveDistanceForLocale(newValue)

            _uiStateAddExerciseAerobic.update { state ->
                state.copy(
                    distance = saveValue,
                    distanceTextFieldValue = _uiStateAddExerciseAerobic.value.distanceTextFieldValue.copy(
                        text = newDisplayFieldValue,
                        selection = TextRange((newDisplayFieldValue.lastIndex + 1)),
                    )
                )
            }
        }
    }

    /**
     * The final parse runs on Default, while the working variant below runs on Main.immediate;
     * both hand the raw field value to their apply helpers.
     */
    fun parseAndUpdateDistance(textFieldValue: TextFieldValue) {
        viewModelScope.launch(Dispatchers.Default) {

            applyDistanceInput(textFieldValue)
        }
    }

    fun parseAndUpdateWorkingDistance(textFieldValue: TextFieldValue) {
        viewModelScope.launch(Dispatchers.Main.immediate) {

            applyWorkingDistanceInput(textFieldValue)
        }
    }

    /**
     * The working duration parse runs on Main.immediate, and the final parse below runs on
     * Default, like the distance pair above.
     */
    fun parseAndUpdateWorkingDuration(textFieldValue: TextFieldValue) {
        viewModelScope.launch(Dispatchers.Main.immediate) {

            applyWorkingDurationInput(textFieldValue)
        }
    }

    fun parseAndUpdateDuration(textFieldValue: TextFieldValue) {
        viewModelScope.launch(Dispatchers.Default) {

            applyDurationInput(textFieldValue)
        }
    }

    /**
     * Takes the text from the argument and puts the cursor after it. Empty text has lastIndex -1,
     * which gives TextRange(0).
     */
    fun moveDurationCursorToEnd(textFieldValue: TextFieldValue) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseAerobic.update { state ->
                state.copy(
                    durationTextFieldValue = _uiStateAddExerciseAerobic.value.durationTextFieldValue.copy(
                        text = textFieldValue.text,
                        selection = TextRange(textFieldValue.text.lastIndex + 1)
                    )
                )
            }
        }
    }

    /**
     * Does the same for the distance field; empty text again gives a cursor at 0.
     */
    fun moveDistanceCursorToEnd(textFieldValue: TextFieldValue) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseAerobic.update { state ->
                state.copy(
                    distanceTextFieldValue = _uiStateAddExerciseAerobic.value.distanceTextFieldValue.copy(
                        text = textFieldValue.text,
                        selection = TextRange(textFieldValue.text.lastIndex + 1)
                    )
                )
            }
        }
    }

    /**
     * Sets exerciseCanceled in the state; nothing else in this class reads it.
     */
    fun setExerciseCanceled(canceled: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseAerobic.update { state ->
                state.copy(
                    exerciseCanceled = canceled
                )
            }
        }
    }

    /**
     * Clears the save error flag; the collectors handle the save, and this method only sets the
     * flag to false.
     */
    fun resetExerciseSavedError() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseAerobic.update { state ->
                state.copy(
                    exerciseSavedError = false,
                )
            }
        }
    }

    /**
     * Clears the loading error flag; as with the save error, this class never sets it to true.
     */
    fun resetExerciseLoadingError() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseAerobic.update { state ->
                state.copy(
                    loadingError = false,
                )
            }
        }
    }

    /**
     * Stores whether the keyboard is showing, as reported by the caller.
     */
    fun setKeyboardVisibility(isVisible: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateAddExerciseAerobic.update { it.copy(keyboardVisible = isVisible) }
        }
    }

    companion object {
        /**
         * Step for each tap of the distance stepper, applied to the number parsed from the field
         * text.
         */
        private const val DISTANCE_INCREMENT_VALUE = 0.1
    }
}
