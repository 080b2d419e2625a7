/*
 * Holds the in-progress workout that several add-workout screens fill in step by step, as one
 * AddWorkoutSharedDataModel inside a StateFlow. Each setter swaps in a copy that changes only its
 * own fields, and exercises accumulate in order through the two save methods.
 * clearSavedExerciseCreationData resets the draft. setWorkoutSavedWithID records the stored
 * workout's id and then emits a WorkoutSavedEvent.
 */
package com.gartenia.cancerexercise.ui.add.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.datalayer.enums.ExerciseIntensity
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserExerciseModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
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
 * Note that none of the creations here validate their input; the minimum needed data is not
 * checked before a model is created.
 */

@HiltViewModel
class AddWorkoutSharedViewModel @Inject constructor() :
    ViewModel() {

    /**
     * Only this class writes the state; every write goes through update, which retries on
     * concurrent change so coroutines don't overwrite each other's fields.
     */
    private val _addWorkoutSharedDataModel = MutableStateFlow(AddWorkoutSharedDataModel())
    val addWorkoutDataModel: StateFlow<AddWorkoutSharedDataModel> = _addWorkoutSharedDataModel.asStateFlow()

    /**
     * Events emitted once a workout has been saved.
     */
    private val _addWorkoutSharedEvents = MutableSharedFlow<AddWorkoutSharedEvents>()
    /**
     * With no replay or buffer, emit waits for current collectors, and an event sent while nobody
     * collects is lost.
     */
    val addWorkoutSharedEvents: SharedFlow<AddWorkoutSharedEvents> = _addWorkoutSharedEvents.asSharedFlow()


    /**
     * Screens call "saveNewResistanceExercise()" or "saveNewAerobicExercise()" after they have
     * assembled the data required to make the new exercise.
     *
     * This SharedViewModel collects the user input data
     *  and converts/saves it into exercise models for consumption.
     */

    fun clearSavedExerciseCreationData() {
        // Drops everything, including exercises and any saved workout id.
        _addWorkoutSharedDataModel.update { AddWorkoutSharedDataModel() }
    }

    /**
     * @param  dateString is a string formatted as {MonthOfYear/DayOfTheMonth/YearNumber}
     */
    fun saveAddWorkoutData(dateString: String, workOutType: WorkOutType, userId: Int) {
        _addWorkoutSharedDataModel.update {
            it.copy(
                userId = userId,
                workoutDate = parseDate(dateString),
                workoutType = workOutType
            )
        }
    }

    fun saveNewResistanceExercise(name: String, notes: String?, sets: Int, reps: Int) {
        val newResistanceExercise = createNewResistanceExerciseFromSavedData(
            name,
            notes,
            sets,
            reps
        )
        // Copying before appending leaves the old list untouched and gives StateFlow a new,
        // unequal value to emit.
        _addWorkoutSharedDataModel.update { current ->
            current.copy(
                exercises = current.exercises.toMutableList().apply {
                    add(newResistanceExercise)
                }
            )
        }
    }

    fun saveNewAerobicExercise(name: String, notes: String?, duration: Double, distance: Double?) {
        // A null distance is stored as 0.0: ("Walk", null, 30.0, null) yields duration 30.0,
        // distance 0.0, sets and reps 0, and empty notes.
        val newAerobicExercise = createNewAerobicExerciseFromSavedData(
            name,
            notes,
            duration,
            distance ?: 0.0
        )
        _addWorkoutSharedDataModel.update { current ->
            current.copy(
                exercises = current.exercises.toMutableList().apply {
                    add(newAerobicExercise)
                }
            )
        }
    }

    private fun createNewAerobicExerciseFromSavedData(
        name: String,
        notes: String?,
        duration: Double,
        distance: Double,
    ): UserExerciseModel {
        // Both builders mark the exercise complete with id, workoutId and level 0;
        // setWorkoutSavedWithID sets the id only on the shared model, not on these exercises.
        return UserExerciseModel(
            id = 0,
            complete = true,
            customInfo = notes ?: "",
            duration = duration,
            distance = distance,
            reps = 0,
            sets = 0,
            workoutId = 0,
            exerciseName = name,
            level = 0
        )
    }

    private fun createNewResistanceExerciseFromSavedData(
        name: String,
        notes: String?,
        sets: Int,
        reps: Int
    ): UserExerciseModel {
        return UserExerciseModel(
            id = 0,
            complete = true,
            customInfo = notes ?: "",
            duration = 0.0,
            distance = 0.0,
            reps = reps,
            sets = sets,
            workoutId = 0,
            exerciseName = name,
            level = 0
        )
    }


    fun setWorkoutSavedWithID(workoutID: Int) {
        // State is updated before emit, so a collector reacting to the event already sees
        // workoutId in addWorkoutDataModel.
        viewModelScope.launch(Dispatchers.Default) {
            _addWorkoutSharedDataModel.update {
                it.copy(workoutId = workoutID)
            }
            _addWorkoutSharedEvents.emit(
                AddWorkoutSharedEvents.WorkoutSavedEvent(
                    workoutId = workoutID
                )
            )
        }
    }

    fun setIntensity(intensity: ExerciseIntensity) {
        // The write runs in a launched coroutine, so the new value may not be visible yet when the
        // call returns.
        viewModelScope.launch(Dispatchers.Default) {
            _addWorkoutSharedDataModel.update {
                it.copy(intensity = intensity)
            }
        }
    }

    fun setFatigueRating(fatigueRating: Int) {
        // Same asynchronous write as setIntensity; the rating is stored without a range check.
        viewModelScope.launch(Dispatchers.Default) {
            _addWorkoutSharedDataModel.update {
                it.copy(fatigueRating = fatigueRating)
            }
        }
    }

    private fun parseDate(dateString: String?): Date {
        // Parsing uses the default locale and is lenient, so month 13 rolls into January of the
        // next year; text not matching the pattern throws ParseException.
        val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        return dateFormat.parse(dateString ?: "05/23/2024") ?: Date()
    }

    companion object {
        private const val DATE_FORMAT = "MM/dd/yyyy"
    }


}
