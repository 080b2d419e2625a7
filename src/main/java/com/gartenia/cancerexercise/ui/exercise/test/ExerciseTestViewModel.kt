/*
 * Runs one timed fitness test screen, either a 30-second sit-to-stand or a six-minute walk.
 * loadData resets state, loads the test's exercise detail into a single timed step, then watches
 * the user record for body height. startExerciseTest leaves the waiting state, starts a countdown
 * and schedules alarms, and the countdown's finish marks the test complete. Every change is
 * rebuilt through createUIModel, which maps the waiting flag, test type and completion into one
 * state on uiState, while one-off sound and close signals go out on events. The walk distance
 * comes from step-counter readings or typed input, and either result is saved through
 * userTestDataRepository.
 */
package com.gartenia.cancerexercise.ui.exercise.test

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.gartenia.cancerexercise.managers.ExerciseAlertManager
import com.gartenia.cancerexercise.ui.exercise.common.BaseExerciseViewModel
import com.gartenia.cancerexercise.ui.exercise.common.ExerciseStepData
import com.gartenia.cancerexercise.ui.exercise.common.ExerciseUIModalDescription
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.TestType
import com.gartenia.datalayer.events.EventsUtil
import com.gartenia.datalayer.models.ExerciseProgressionModel
import com.gartenia.datalayer.models.UserModel
import com.gartenia.datalayer.models.UserTestModel
import com.gartenia.datalayer.preferences.PreferencesUtil
import com.gartenia.datalayer.repositories.UserTestDataRepository
import com.gartenia.datalayer.repositories.interfacies.ExerciseDetailsRepository
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import java.text.DecimalFormat
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Timer, step list, sheet flags and the waitingToStart flag are inherited from
 * BaseExerciseViewModel; this class fills that step list and decides which test-specific state
 * each rebuild emits.
 */
class ExerciseTestViewModel @Inject constructor(
    private val exerciseDetailsRepository: ExerciseDetailsRepository,
    private val exerciseAlertManager: ExerciseAlertManager,
    private val userTestDataRepository: UserTestDataRepository,
    private val userRepository: UserRepository,
    private val preferencesUtil: PreferencesUtil
): BaseExerciseViewModel() {
    /**
     * Stays null until the user types a whole number; a null count is saved as 0.0.
     */
    private var repsCompleted: Int? = null
    /**
     * Set only by finishExerciseTest and cleared by resetData; it switches createUIModel from the
     * running state to the completed state.
     */
    private var exerciseTestComplete: Boolean = false
    /**
     * Guards the completion sound so it fires on the first completed rebuild only, even though
     * later input rebuilds the completed state again.
     */
    private var completionEventPlayed: Boolean = false

    // Globally used data and functions
    private val _uiState: MutableStateFlow<ExerciseTestUIState> = MutableStateFlow(ExerciseTestUIState.Loading)
    val uiState: StateFlow<ExerciseTestUIState> = _uiState.asStateFlow()
    /**
     * Has no replay, so an event emitted while nothing collects is dropped rather than queued.
     */
    private val _events = MutableSharedFlow<ExerciseTestEvents>()
    val events = _events.asSharedFlow()
    /**
     * These defaults apply only until loadData overwrites them with the caller's values.
     */
    private var exerciseTestType: ExerciseTestType = ExerciseTestType.ThirtySecSitStand
    private var week = 1

    /**
     * The fields are set before the coroutine starts, so getExerciseDetails already sees the right
     * test type when it picks the step duration.
     */
    fun loadData(exerciseTestType: ExerciseTestType, week: Int) {
        this.exerciseTestType = exerciseTestType
        this.week = week
        viewModelScope.launch (Dispatchers.Default) {
            // Clears the previous run's count, distance and completion flags before new details
            // are appended.
            resetData()
            when (exerciseTestType) {
                ExerciseTestType.ThirtySecSitStand -> getThirtySecSitStandWorkoutDetail()
                ExerciseTestType.SixMinWalk -> getSixMinWalkDataWorkoutDetail()
            }

            // Starts only after the detail flow finishes collecting, and then keeps updating the
            // user and height on every successful emission.
            userRepository.getUser().collect {
                if (it is DataResource.Success) {
                    user = it.data
                    // Inches are turned into feet and then into meters: 66 in gives 5.5 ft, and
                    // dividing by 3.28 gives about 1.68 m.
                    userHeightInMeters = if (it.data.heightUnit == "inches") {
                        (it.data.height / 12.0) / 3.28
                    } else {
                        // Any other unit is treated as centimeters, so 170 becomes 1.7 m.
                        it.data.height / 100.0
                    }
                }
            }
        }
    }

    override suspend fun resetData() {
        super.resetData()
        repsCompleted = null
        distanceWalked = 0.0
        // Gives the walk display a formatted zero, for example "0.0", before any steps arrive.
        distanceWalkedDisplayString = distanceWalked.formatDoubleToSingleDecimalString()
        exerciseTestComplete = false
        completionEventPlayed = false
    }
    // END -- Globally used data and functions

    // API Section
    private suspend fun getThirtySecSitStandWorkoutDetail() {
        getExerciseDetails("thirty_second_sit_to_stand_test")
    }

    private suspend fun getSixMinWalkDataWorkoutDetail() {
        getExerciseDetails("six_minute_walk_test")
    }

    /**
     * Each success appends to the shared lists instead of replacing them, adds exactly one timed
     * step, and rebuilds the UI.
     */
    private suspend fun getExerciseDetails(exerciseTestName: String) {
        exerciseDetailsRepository.getExerciseDetail(exerciseTestName).collect {dataResource ->
            when (dataResource) {
                is DataResource.Error -> {
                    _uiState.emit(ExerciseTestUIState.Failed)
                }
                is DataResource.Loading -> {
                    _uiState.emit(ExerciseTestUIState.Loading)
                }
                is DataResource.Success -> {
                    workoutDetailList.addAll(createWorkoutDetailList(dataResource.data))
                    workoutDetailsDataModelList.add(createWorkoutDetailsDateModel(dataResource.data))
                    modalDescriptions.add(getExerciseUIModelDescription(dataResource.data))
                    // Step durations are in minutes: 6 for the walk and 0.5 for the 30-second
                    // test; startTimer and createTimerNotifications multiply them by 60000.
                    val stepDuration = if (exerciseTestType == ExerciseTestType.SixMinWalk) {
                        6f
                    } else {
                        .5f
                    }
                    workoutStepsList.add(
                        ExerciseTestStepData(
                            dataResource.data.allExerciseOptionsTitle,
                            dataResource.data.exerciseName,
                            "",
                            stepDuration
                        )
                    )
                    createUIModel()
                }
            }
        }
    }
    // END -- API Section

    // Workout Details Section

    override fun showSelectedExerciseDetail(exerciseName: String) {
        // Always opens the detail sheet on its first tab, whichever exercise name is passed.
        viewModelScope.launch (Dispatchers.Default) {
            workoutDetailsSelectedTab = 0
            showExerciseDetailBottomSheet = true
            createUIModel()
        }
    }

    override fun selectedWorkoutDetailTab(index: Int) {
        workoutDetailsSelectedTab = index
        viewModelScope.launch (Dispatchers.Default) {
            createUIModel()
        }
    }
    // END -- Workout Details Section

    // UI Model Creation Section

    override suspend fun createUIModel() {
        // A hard cast; the step list is filled only with ExerciseTestStepData, which extends
        // ExerciseStepData.
        val currentStep = workoutStepsList[workoutCurrentStep] as ExerciseStepData

        val uiModelName = currentStep.exerciseDisplayName
        val uiDataModelName = currentStep.exerciseDataName
        val uiProgressionDescription = currentStep.exerciseDescription
        val uiCurrentTestText = exerciseTestType.displayString
        val uiCurrentProgressionText = "Week $week"
        // Before the test starts, the waiting state carries every sheet and modal flag, and the
        // early return keeps the test-specific states from overwriting it.
        if (waitingToStart) {
            _uiState.emit(
                ExerciseTestUIState.WaitingToStart(
                    uiModelName,
                    uiDataModelName,
                    uiProgressionDescription,
                    uiCurrentTestText,
                    uiCurrentProgressionText,
                    modalDescriptions.toPersistentList(),
                    showExerciseDescriptionBottomSheet,
                    workoutDetailsDataModelList.toPersistentList(),
                    showExerciseLibraryBottomSheet,
                    workoutDetailList.toPersistentList(),
                    workoutDetailsSelectedTab,
                    showExerciseDetailBottomSheet,
                    showExitExerciseModal,
                    exerciseTestType
                )
            )
            return
        }

        // Past the waiting stage, the test type and the completion flag choose one of four states;
        // only the running states carry the live timer text.
        when (exerciseTestType) {
            ExerciseTestType.ThirtySecSitStand -> {
                if (!exerciseTestComplete) {
                    _uiState.emit(
                        ExerciseTestUIState.ThirtySecondSitStandTest(
                            uiModelName,
                            uiDataModelName,
                            uiProgressionDescription,
                            uiCurrentTestText,
                            uiCurrentProgressionText,
                            workoutDetailList.toPersistentList(),
                            workoutDetailsSelectedTab,
                            showExerciseDetailBottomSheet,
                            showExitExerciseModal,
                            currentTimeDisplay
                        )
                    )
                } else {
                    _uiState.emit(
                        ExerciseTestUIState.ThirtySecondSitStandTestComplete(
                            uiModelName,
                            uiDataModelName,
                            uiProgressionDescription,
                            uiCurrentTestText,
                            uiCurrentProgressionText,
                            workoutDetailList.toPersistentList(),
                            workoutDetailsSelectedTab,
                            showExerciseDetailBottomSheet,
                            showExitExerciseModal,
                            repsCompleted
                        )
                    )

                    // The sound and vibration event is emitted once, on the first rebuild after the
                    // test completes. Rebuilds caused by entering reps or distance do not replay it.
                    if (!completionEventPlayed) {
                        completionEventPlayed = true
                        _events.emit(ExerciseTestEvents.PlaySoundAndVibrateEvent)
                    }
                }
            }
            ExerciseTestType.SixMinWalk -> {
                if (!exerciseTestComplete) {
                    _uiState.emit(
                        ExerciseTestUIState.SixMinWalkTest(
                            uiModelName,
                            uiDataModelName,
                            uiProgressionDescription,
                            uiCurrentTestText,
                            uiCurrentProgressionText,
                            workoutDetailList.toPersistentList(),
                            workoutDetailsSelectedTab,
                            showExerciseDetailBottomSheet,
                            showExitExerciseModal,
                            currentTimeDisplay,
                            distanceWalkedDisplayString
                        )
                    )
                } else {
                    // The walk result shows the display string, which is either the step-based
                    // estimate or the user's typed value.
                    _uiState.emit(
                        ExerciseTestUIState.SixMinWalkTestCompleted(
                            uiModelName,
                            uiDataModelName,
                            uiProgressionDescription,
                            uiCurrentTestText,
                            uiCurrentProgressionText,
                            workoutDetailList.toPersistentList(),
                            workoutDetailsSelectedTab,
                            showExerciseDetailBottomSheet,
                            showExitExerciseModal,
                            distanceWalkedDisplayString
                        )
                    )

                    if (!completionEventPlayed) {
                        completionEventPlayed = true
                        _events.emit(ExerciseTestEvents.PlaySoundAndVibrateEvent)
                    }
                }
            }
        }
    }

    // END -- UI Model Creation Section

    // Timer Section

    override fun pauseTimer() {
        // Alarms are cancelled together with the timer so a paused test does not notify at its
        // original end time.
        exerciseAlertManager.cancelAlarms()
        countDownTimer?.cancel()
        // The UI is rebuilt after the flag changes so it reflects the paused state.
        isTimerRunning = false
        viewModelScope.launch (Dispatchers.Default) {
            createUIModel()
        }
    }

    override fun cancelTimer() {
        countDownTimer?.cancel()
        // -1 marks that there is no paused position, so the next resumeTimer starts a full new
        // countdown.
        countDownTimerLastTickValue = -1L
        timeLeftAfterPause
        exerciseAlertManager.cancelAlarms()
    }

    override fun resumeTimer() {
        isTimerRunning = true
        // A stored tick value means the countdown resumes from that many remaining milliseconds
        // instead of the full step length.
        if (countDownTimerLastTickValue == -1L) {
            // This is a brand new timer
            startTimer()
        } else {
            val timer = createCountDownTimer(countDownTimerLastTickValue)
            timer.start()
            countDownTimer = timer
            updateDisplayTimer(countDownTimerLastTickValue)
        }
    }

    override fun startTimer() {
        // A safe cast; if the current step is not a test step, nothing starts and isTimerRunning
        // stays unchanged.
        val currentStep = workoutStepsList[workoutCurrentStep] as? ExerciseTestStepData
        if (currentStep != null) {
            isTimerRunning = true
            // For example, 0.5 minutes becomes 30000 ms and 6 minutes becomes 360000 ms.
            val durationInMillis = (currentStep.exerciseDuration * 1000 * 60).toLong()
            val timer = createCountDownTimer(durationInMillis)
            timer.start()
            countDownTimer = timer
            updateDisplayTimer(durationInMillis)
        }
    }

    /**
     * Creates a [CountDownTimer] for the exercise with the duration from the provided [durationInMilliSeconds].
     */
    override fun createCountDownTimer(durationInMilliSeconds: Long): CountDownTimer {
        // Ticks once per second; the display is updated both on each tick and right after start by
        // the callers.
        return object : CountDownTimer(durationInMilliSeconds, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                updateDisplayTimer(millisUntilFinished)

                // Elapsed time is the earlier steps' total plus this timer's progress: with 30000
                // ms total and 20000 ms left, 0 + 10000 = 10000 ms.
                currentTimeElapsed = previousExercisesDurationsInMillis + (durationInMilliSeconds - millisUntilFinished)
            }

            override fun onFinish() {
                // The finished timer's full length is added to the running total before the test
                // is marked complete.
                previousExercisesDurationsInMillis = previousExercisesDurationsInMillis + durationInMilliSeconds
                finishExerciseTest()
            }
        }
    }

    /**
     * Builds one alarm for each remaining step, starting at the current step. Each trigger time is
     * a running sum of step lengths, so with one 6-minute walk step there is a single alarm at
     * 360000 with the body "All Done".
     */
    private fun createTimerNotifications() {
        viewModelScope.launch (Dispatchers.Default) {
            val alarmsList = ArrayList<ExerciseAlertManager.AlarmRequestData>()

            var i = workoutCurrentStep
            val stepsCount = workoutStepsList.size
            var triggerAtMillis = 0L

            while (i < stepsCount) {
                // Stops without scheduling anything if a step is not a test step
                val currentExercise = workoutStepsList[i] as? ExerciseTestStepData ?: return@launch
                // Accumulates rather than resets, so every alarm's time includes all the earlier
                // steps' durations.
                triggerAtMillis += (currentExercise.exerciseDuration * 1000 * 60).toLong()
                i++

                val nextExerciseDescription = if (i < workoutStepsList.size) {
                    (workoutStepsList[i] as? ExerciseTestStepData)?.exerciseDescription ?: ""
                } else {
                    "All Done"
                }

                val currentAlarm = ExerciseAlertManager.AlarmRequestData(
                    triggerAtMillis,
                    "${currentExercise.exerciseDisplayName} - Finished",
                    nextExerciseDescription,
                    0
                )

                alarmsList.add(currentAlarm)
            }

            // All alarms are handed over in a single call once the loop has built them.
            exerciseAlertManager.scheduleExerciseAlarms(alarmsList)
        }
    }
    // END -- Timer Section

    // Exercise Test Section

    fun startExerciseTest() {
        // Both branches do the same thing in the same order. waitingToStart must be cleared before
        // the rebuild, or createUIModel would emit the waiting state again.
        when (exerciseTestType) {
            ExerciseTestType.ThirtySecSitStand -> {
                waitingToStart = false
                startTimer()
                createTimerNotifications()
                viewModelScope.launch (Dispatchers.Default) {
                    createUIModel()
                }
            }
            ExerciseTestType.SixMinWalk -> {
                waitingToStart = false
                startTimer()
                createTimerNotifications()
                viewModelScope.launch (Dispatchers.Default) {
                    createUIModel()
                }
            }
        }
    }

    /**
     * The flag is set inside the same coroutine as the rebuild, so that rebuild emits the
     * completed state and the one-time sound event.
     */
    fun finishExerciseTest() {
        viewModelScope.launch (Dispatchers.Default) {
            exerciseTestComplete = true
            createUIModel()
        }
    }

    // 30sec Sit Stand Test

    fun saveRepsCompleted() {
        viewModelScope.launch (Dispatchers.Default) {
            // A missing reps value is stored as 0.0, and a missing user as id 0.
            val userTest = UserTestModel(0, completed = true, Calendar.getInstance().time, TestType.SitToStand, repsCompleted?.toDouble() ?: 0.0, user?.id ?: 0, 0)
            // Any non-loading result, success or error alike, emits the close event.
            userTestDataRepository.saveUserTest(userTest).collect {
                when (it) {
                    is DataResource.Loading ->  {}
                    else -> _events.emit(ExerciseTestEvents.CloseExerciseTestScreen)
                }
            }

            // The analytics event is sent only after the save flow finishes collecting, and only
            // when a user record has been loaded.
            if (user != null) {
                EventsUtil.sendTestCompleteEvent(userTest, preferencesUtil.uuid)
            }
        }
    }

    fun repCompletedEntered(reps: String) {
        // Non-numeric text such as "" or "12a" clears the count to null instead of keeping the old
        // value.
        repsCompleted = reps.toIntOrNull()
        viewModelScope.launch (Dispatchers.Default) {
            createUIModel()
        }
    }

    // END -- 30sec Sit Stand Test

    // 6 Min Walk Test

    private var user: UserModel? = null
    private var userHeightInMeters: Double? = null
    private var stepsTaken = 0
    /**
     * -1 marks that no step-counter reading has arrived yet; the first reading becomes the
     * baseline.
     */
    private var firstStepsTaken = -1
    private var distanceWalked: Double = 0.0
    private var distanceWalkedDisplayString: String = ""
    private val distanceWalkedFormatter = DecimalFormat("0.#")

    private fun getDistanceFromSteps(): Double {
        // Distance is steps × 0.45 × height in meters, falling back to 1.7 m when the height is
        // unknown: 100 steps at 1.7 m gives 76.5.
        val strideLengthMeters = .45
        return stepsTaken * strideLengthMeters * (userHeightInMeters ?: 1.7)
    }

    /**
     * Counter readings are cumulative, so distance uses only the steps taken since the first
     * reading. For example, a first reading of 5230 sets the baseline, and a later 5330 gives 100
     * steps and about 76.5 at 1.7 m.
     */
    fun updateStepsTaken(newStepsTaken: Float) {
        val newStepsIntVal = newStepsTaken.roundToInt()
        // We need to get the initial number of steps detected and use that as our 'first step count'
        if (firstStepsTaken == -1) {
            firstStepsTaken = newStepsIntVal
            // The baseline reading itself produces no update and no rebuild.
            return
        }

        // Ok, this is after the first step detected, we can calculate the distance traveled by subtracting the current steps count by the initial steps count
        viewModelScope.launch (Dispatchers.Default) {
            stepsTaken = newStepsIntVal-firstStepsTaken
            distanceWalked = getDistanceFromSteps()
            distanceWalkedDisplayString = distanceWalked.formatDoubleToSingleDecimalString()
            createUIModel()
        }
    }

    fun setDistanceWalked(userEnteredDistanceWalked: String) {
        viewModelScope.launch (Dispatchers.Default) {
            // A trailing "m" unit and surrounding spaces are removed before the text is parsed.
            var displayStr = userEnteredDistanceWalked.removeSuffix("m").trim()

            // A trailing '.' is kept so the user can go on typing decimals; "12." parses as 12.0
            // but still shows "12.".
            val appendedPeriod = displayStr.endsWith('.')

            // Text that does not parse leaves the distance and the display unchanged and skips the
            // rebuild.
            displayStr.toDoubleOrNull()?.let {
                distanceWalked = it
                displayStr = if (appendedPeriod) {
                    displayStr
                } else {
                    // "0.#" keeps at most one decimal and drops a zero one: "12.34" shows "12.3"
                    // and "12.0" shows "12".
                    distanceWalkedFormatter.format(distanceWalked)
                }
                distanceWalkedDisplayString = displayStr
                createUIModel()
            }
        }
    }

    fun saveDistanceWalked() {
        viewModelScope.launch (Dispatchers.Default) {
            // Saves distanceWalked, the step estimate or the last value typed that parsed, with
            // the same close-on-any-result and analytics handling as the reps save.
            val userTest = UserTestModel(0, completed = true, Calendar.getInstance().time, TestType.SixMinuteWalk, distanceWalked, user?.id ?: 0, 0)
            userTestDataRepository.saveUserTest(userTest).collect {
                when (it) {
                    is DataResource.Loading ->  {}
                    else -> _events.emit(ExerciseTestEvents.CloseExerciseTestScreen)
                }
            }

            if (user != null) {
                EventsUtil.sendTestCompleteEvent(userTest, preferencesUtil.uuid)
            }
        }
    }

    /**
     * Always shows one decimal place (76.5 gives "76.5"), using the device's default locale for
     * the decimal separator.
     */
    private fun Double.formatDoubleToSingleDecimalString(): String = String.format("%.1f", this)

    // END -- 6 Min Walk Test

    // END -- Exercise Test Section

    private data class ExerciseTestStepData(
        override val exerciseDisplayName: String,
        override val exerciseDataName: String,
        override val exerciseDescription: String,
        val exerciseDuration: Float
    ) : ExerciseStepData(exerciseDisplayName, exerciseDataName, exerciseDescription, "")

    companion object {
        // Builds the description modal from the resource title and the beginner level's
        // description and hint; other levels are not used here.
        private fun getExerciseUIModelDescription(dataModel: ExerciseProgressionModel): ExerciseUIModalDescription {
            return ExerciseUIModalDescription(
                dataModel.resourceTitle,
                dataModel.beginner.modalDescription,
                dataModel.beginner.hint
            )
        }
    }
}
