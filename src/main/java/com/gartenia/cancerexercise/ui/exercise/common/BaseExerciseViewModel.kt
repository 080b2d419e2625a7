/*
 * Holds the shared state of an exercise screen: modal flags, workout detail tabs, step data and
 * countdown timer fields. Subclasses supply the UI model builder and the timer control. Most user
 * actions change a flag and then launch createUIModel on Dispatchers.Default, so the screen is
 * rebuilt from these fields rather than patched. Timer ticks reach updateDisplayTimer, which
 * formats the remaining time and triggers the same rebuild. resetData returns the fields to their
 * start values and cancels the timer before a new exercise is loaded.
 */
package com.gartenia.cancerexercise.ui.exercise.common

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist.WorkoutDetailsDataModel
import com.gartenia.cancerexercise.utils.MapExerciseToImage
import com.gartenia.datalayer.models.ExerciseProgressionModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.floor

abstract class BaseExerciseViewModel : ViewModel() {
    internal var previousExercisesDurationsInMillis: Long = 0L
    internal var exerciseTotalTimeInMillis: Long = 0L
    internal var workoutCurrentStep: Int = 0
    internal var showExitExerciseModal: Boolean = false
    internal var showExerciseLibraryBottomSheet: Boolean = false
    internal var showExerciseDetailBottomSheet: Boolean = false
    internal val workoutDetailList = mutableListOf<WorkoutDetail>()
    internal val workoutDetailsDataModelList = mutableListOf<WorkoutDetailsDataModel>()
    internal var workoutDetailsSelectedTab = 0
    internal val modalDescriptions = mutableListOf<ExerciseUIModalDescription>()
    internal var showExerciseDescriptionBottomSheet = true
    internal val workoutStepsList = mutableListOf<ExerciseStepData>()

    internal var isTimerRunning = false
    internal var waitingToStart = true
    internal var currentTimeDisplay = "0:00"
    internal var currentTimeElapsed: Long = 0L
    internal var timeLeftAfterPause: Long = -1L
    /**
     * Starts at -1 before any tick. updateDisplayTimer overwrites it with each tick's remaining
     * milliseconds.
     */
    internal var countDownTimerLastTickValue: Long = -1L
    internal var countDownTimer: CountDownTimer? = null

    abstract internal suspend fun createUIModel()
    abstract internal fun startTimer()
    abstract public fun pauseTimer()

    /**
     * Always adds the Beginner tab, then Intermediate and Advanced only when those levels are
     * non-null. The list therefore holds one to three entries in that order, and a tab index maps
     * onto it directly.
     */
    internal suspend fun createWorkoutDetailList(dataModel: ExerciseProgressionModel): List<WorkoutDetail> {
        val list = mutableListOf<WorkoutDetail>()
        WorkoutDetail(
            tabLabel = "Beginner",
            title = dataModel.beginner.name,
            description = dataModel.beginner.onInstructions,
            imageResource = MapExerciseToImage.mapExerciseToImage(dataModel.beginner.imageName)).also { list.add(it) }
        dataModel.intermediate?.let {
            WorkoutDetail(
                tabLabel = "Intermediate",
                title = it.name,
                description = it.onInstructions,
                imageResource = MapExerciseToImage.mapExerciseToImage(it.imageName)).also { list.add(it) }
        }
        dataModel.advanced?.let {
            WorkoutDetail(
                tabLabel = "Advanced",
                title = it.name,
                description = it.onInstructions,
                imageResource = MapExerciseToImage.mapExerciseToImage(it.imageName)).also { list.add(it) }
        }
        return list
    }

    /**
     * Open so that subclasses can clear their own state as well. The timer is cancelled last,
     * after the step and duration counters are zeroed.
     */
    internal open suspend fun resetData() {
        modalDescriptions.clear()
        showExerciseDescriptionBottomSheet = true
        showExerciseLibraryBottomSheet = false
        showExerciseDetailBottomSheet = false
        showExitExerciseModal = false
        workoutDetailsDataModelList.clear()
        workoutDetailsSelectedTab = 0
        workoutStepsList.clear()
        workoutCurrentStep = 0
        exerciseTotalTimeInMillis = 0L
        previousExercisesDurationsInMillis = 0L
        cancelTimer()
    }

    /**
     * Arguments are positional, so their order must match the WorkoutDetailsDataModel constructor.
     * The image is resolved from resourceImageName, not from the exercise name.
     */
    internal fun createWorkoutDetailsDateModel(dataModel: ExerciseProgressionModel): WorkoutDetailsDataModel {
        return WorkoutDetailsDataModel(dataModel.resourceImageName,
            dataModel.resourceTitle, dataModel.resourceSubtitle,
            dataModel.exerciseName, MapExerciseToImage.mapExerciseToImage(dataModel.resourceImageName))
    }

    public fun closeExerciseDescriptionModal() {
        showExerciseDescriptionBottomSheet = false
        // Each call launches its own coroutine in viewModelScope, which is cancelled when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            createUIModel()
        }
    }
    public fun showExerciseLibraryModal() {
        showExerciseLibraryBottomSheet = true
        viewModelScope.launch(Dispatchers.Default) {
            createUIModel()
        }
    }
    public fun closeExerciseLibraryModal() {
        showExerciseLibraryBottomSheet = false
        viewModelScope.launch(Dispatchers.Default) {
            createUIModel()
        }
    }

    abstract public fun selectedWorkoutDetailTab(index: Int)
    public fun closeExerciseDetailsModal() {
        showExerciseDetailBottomSheet = false
        viewModelScope.launch(Dispatchers.Default) {
            createUIModel()
        }
    }
    /**
     * Only pauses the timer and launches no rebuild of its own.
     */
    public fun showExitExerciseModal() {
        showExitExerciseModal = true
        pauseTimer()
    }
    public fun closeExitExerciseModal() {
        showExitExerciseModal = false
        // Leaving through the exit modal cancels the timer instead of resuming it, before the
        // screen is rebuilt.
        cancelTimer()
        viewModelScope.launch(Dispatchers.Default) {
            createUIModel()
        }
    }

    abstract internal fun createCountDownTimer(durationInMilliSeconds: Long): CountDownTimer

    /**
     * Converts remaining milliseconds to m:ss. For example, 125400 ms gives 125 s, so seconds is 5
     * and minutes is floor(2.08) = 2, which displays "2:05".
     */
    internal fun updateDisplayTimer(millisUntilFinished: Long) {
        countDownTimerLastTickValue = millisUntilFinished
        val timeInSeconds = millisUntilFinished / 1000
        val seconds = (timeInSeconds) % 60
        // For non-negative input this floor matches integer division by 60.
        val minutes = floor((timeInSeconds / 60f)).toInt()

        // Remaining time shown as m:ss
        currentTimeDisplay = String.format(Locale.getDefault(), "%d:%02d", minutes, seconds.toInt())
        // Every tick launches a full UI model rebuild on Dispatchers.Default.
        viewModelScope.launch(Dispatchers.Default) {
            createUIModel()
        }
    }

    abstract public fun resumeTimer()
    abstract public fun cancelTimer()

    abstract public fun showSelectedExerciseDetail(exerciseName: String)
}
