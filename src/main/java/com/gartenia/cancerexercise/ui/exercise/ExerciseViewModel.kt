/*
 * Drives one guided workout session, aerobic or resistance, from loading a week's plan to saving
 * the finished workout. loadData resets state, then collects the week data combined with the plan
 * into ExerciseLoadDataCollector, and separately collects the user. The aerobic and resistance
 * handlers fill the shared step, modal, library and detail lists and the exercise records to save,
 * then call createUIModel, which turns the current step into a uiState. Aerobic steps run a
 * per-step countdown plus scheduled alarms that are paused, resumed or cancelled together.
 * moveToNextExerciseStep advances the step and, past the last one, runs
 * ExerciseMoveToNextStepRoutine.
 */
package com.gartenia.cancerexercise.ui.exercise

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.gartenia.cancerexercise.managers.AppUsageNotificationsManagerInterface
import com.gartenia.cancerexercise.managers.CurrentExerciseDataManagerInterface
import com.gartenia.cancerexercise.managers.ExerciseAlertManager
import com.gartenia.cancerexercise.managers.ExerciseAlertManagerInterface
import com.gartenia.cancerexercise.ui.exercise.common.BaseExerciseViewModel
import com.gartenia.cancerexercise.ui.exercise.common.ExerciseStepData
import com.gartenia.cancerexercise.ui.exercise.common.ExerciseUIModalDescription
import com.gartenia.cancerexercise.ui.exercise.common.WorkoutDetail
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.CompleteUserWorkoutModel
import com.gartenia.datalayer.models.ExerciseProgressionModel
import com.gartenia.datalayer.models.ExerciserPlanModel
import com.gartenia.datalayer.models.UserExerciseModel
import com.gartenia.datalayer.models.UserFatigueModel
import com.gartenia.datalayer.models.UserModel
import com.gartenia.datalayer.models.UserWorkoutModel
import com.gartenia.datalayer.preferences.PreferencesUtil
import com.gartenia.datalayer.repositories.interfacies.ExerciseDetailsRepository
import com.gartenia.datalayer.repositories.interfacies.ExerciserPlanRepository
import com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import com.gartenia.datalayer.usecase.CheckForNewExerciseProgressNotification
import com.gartenia.datalayer.usecase.SaveCompleteUserWorkout
import java.util.Calendar
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ExerciseViewModel @Inject constructor(
    private val exerciseDetailsRepository: ExerciseDetailsRepository,
    private val exerciserPlanRepository: ExerciserPlanRepository,
    private val exerciseAlertManager: ExerciseAlertManagerInterface,
    private val appUsageNotificationsManager: AppUsageNotificationsManagerInterface,
    private val userRepository: UserRepository,
    private val currentExerciseDataManager: CurrentExerciseDataManagerInterface,
    private val fatigueRepository: UserFatigueRepository,
    private val saveCompleteUserWorkout: SaveCompleteUserWorkout,
    private val checkForNewExerciseProgressNotification: CheckForNewExerciseProgressNotification,
    private val preferencesUtil: PreferencesUtil
): BaseExerciseViewModel() {

    /**
     * Null until the user flow first emits Success; the save then falls back to id 0.
     */
    internal var user: UserModel? = null
    /**
     * Starts as Loading, so the screen shows a loading state until a handler or createUIModel
     * emits.
     */
    internal val _uiState = MutableStateFlow<ExerciseUIState>(ExerciseUIState.Loading)
    val uiState = _uiState.asStateFlow()

    /**
     * No replay or buffer is set, so an event emitted while nothing is collecting is dropped.
     */
    internal val _events = MutableSharedFlow<ExerciseEvents>()
    val events = _events.asSharedFlow()

    /**
     * Picks which plan list the handlers read, which UI state is built and which WorkOutType is
     * saved.
     */
    internal var exerciseType: ExerciseType = ExerciseType.Aerobic

    //Used to hold data for each exercise
    private val workoutDetailListOfList: MutableList<Pair<String, List<WorkoutDetail>>> = mutableListOf()
    /**
     * Plan id of the chosen workout set, matched against the ids in the week's workout lists.
     */
    private var exerciseSetId = ""
    private var week = 1
    private var subTitleStart = ""
    /**
     * Looked up in the fatigue repository at save time and stored on the saved workout.
     */
    private var preWorkoutFatigueId: Int = 0
    /**
     * Index into workoutDetailListOfList for the open detail sheet; it is bounds-checked before
     * use.
     */
    private var selectedWorkoutDetailsIndex = 0
    private var isSavingData = false
    /**
     * Set when a new aerobic step starts and carried into AerobicExercise until the screen reports
     * the animation began.
     */
    private var shouldFlashBackground = false
    /**
     * Multiplies the plan's maximum reps; 1.0 leaves them unchanged.
     */
    internal var currentIntensityModifier = 1.0
    /**
     * One record per loaded exercise, filled by the handlers and saved with the workout.
     */
    internal val exerciseDataToSave: MutableList<UserExerciseModel> = mutableListOf()

    /**
     * Both coroutines run at once on Dispatchers.Default, so the plan may finish loading before or
     * after the user arrives.
     */
    fun loadData(week: Int, exerciseType: ExerciseType, exerciseSetId: String, subTitleStart: String, preExerciseFatigueId: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            resetData()
            this@ExerciseViewModel.exerciseSetId = exerciseSetId
            this@ExerciseViewModel.exerciseType = exerciseType
            this@ExerciseViewModel.week = week
            this@ExerciseViewModel.subTitleStart = subTitleStart
            this@ExerciseViewModel.preWorkoutFatigueId = preExerciseFatigueId

            // combine emits again whenever either flow emits. The week data sets the intensity
            // modifier, so a change in it reruns the matching handler with the last plan received.
            currentExerciseDataManager.getExerciseWeekDataForUser().combine(
                //Exercise Plan Flow
                exerciserPlanRepository.getExerciserPlanForWeek(week),
            ) { exerciseWeekDataUserModel, dataResourceExercisePlanModel ->

                Pair(exerciseWeekDataUserModel, dataResourceExercisePlanModel)
            }.collect(ExerciseLoadDataCollector(this@ExerciseViewModel, exerciseType, exerciseSetId))

        }

        // Only a Success changes user; an Error marks the whole screen Failed even if the plan
        // loaded.
        viewModelScope.launch(Dispatchers.Default) {
            userRepository.getUser().collect {
                when (it) {
                    is DataResource.Error<UserModel> -> _uiState.emit(ExerciseUIState.Failed)
                    is DataResource.Loading<UserModel> -> { }
                    is DataResource.Success<UserModel> -> {
                        user = it.data
                    }
                }
            }
        }
    }

    /**
     * Inner detail lists are emptied as well as the outer list, so a reload starts with no detail
     * data from the previous set.
     */
    override suspend fun resetData() {
        super.resetData()
        workoutDetailListOfList.forEach {
            (it.second as MutableList).clear()
        }
        workoutDetailListOfList.clear()
        exerciseDataToSave.clear()
    }

    /**
     * Emits Failed and stops when no aerobic set has this id or the set has no exercises.
     */
    internal suspend fun handlesSuccessForAerobic(
        exerciseSetId: String,
        exerciserPlanWeekModel: ExerciserPlanModel.ExerciserPlanWeekModel,
    ) {
        //Getting the List of Exercises For Day Here
        val workoutsList = exerciserPlanWeekModel.aerobicWorkouts
        val workouts = workoutsList.firstOrNull { it.id == exerciseSetId }?.exercises
        if (workouts.isNullOrEmpty()) {
            _uiState.emit(ExerciseUIState.Failed)
            return
        }

        // A mutable box shared with every ExerciseAerobicFlowCollector; whatever they leave in it
        // is read below as total minutes.
        val totalMinutes = Ref.IntRef()
        workouts.forEach {
            //Parsing and building out the data from the base exercise object into usable data
            exerciseDetailsRepository.getExerciseDetail(it.id).collect(ExerciseAerobicFlowCollector(it, this, totalMinutes))
        }

        // Example: 30 minutes becomes 30 * 60 * 1000 = 1,800,000 ms.
        exerciseTotalTimeInMillis = (totalMinutes.element * 60 * 1000).toLong() //Converting minutes to milliseconds

        createUIModel()
    }

    internal suspend fun handlesSuccessForResistance(
        exerciseSetId: String,
        exerciserPlanWeekModel: ExerciserPlanModel.ExerciserPlanWeekModel,
    ) {
        //Getting the List of Exercises For Day Here
        val workoutsList = exerciserPlanWeekModel.resistanceWorkouts
        val workouts = workoutsList.firstOrNull { it.id == exerciseSetId }?.exercises
        if (workouts.isNullOrEmpty()) {
            _uiState.emit(ExerciseUIState.Failed)
            return
        }

        // Each collect suspends until that exercise's flow completes, so steps are added in plan
        // order.
        workouts.forEach {
            //Parsing and building out the data from the base exercise object into usable data
            exerciseDetailsRepository.getExerciseDetail(it.id).collect { dataResource ->
                when (dataResource) {
                    is DataResource.Error<ExerciseProgressionModel> -> _uiState.emit(ExerciseUIState.Failed)
                    is DataResource.Loading -> { }
                    is DataResource.Success<ExerciseProgressionModel> -> {
                        val exerciseDisplayName = dataResource.data.allExerciseOptionsTitle
                        val exerciseDataName = dataResource.data.exerciseName
                        val setRange = Pair(it.setMin, it.setMax)
                        // The maximum is scaled, rounded with Math.rint (halves go to the even
                        // number) and held at least 1. Example: repsMax 12 at 0.8 gives 9.6, so
                        // 10; 12 at 0.875 gives 10.5, so 10.
                        val repRange = Pair(it.repsMin, Math.rint(Math.max(1.0, it.repsMax * currentIntensityModifier)).toInt())
                        val durationRange = it.repsDuration
                        val setDisplay = it.setMin

                        modalDescriptions += ExerciseUIModalDescription(dataResource.data.resourceTitle, parseResistanceDescriptionAndReplaceValues(dataResource.data.beginner.modalDescription, setRange, repRange, durationRange))
                        // A timed exercise shows its duration, otherwise the minimum reps.
                        // Example: no duration, repsMin 8, unit "reps", setMin 2 gives "8 reps"
                        // then "2 sets" on the next line.
                        workoutStepsList += ResistanceExerciseStepData(exerciseDisplayName, exerciseDataName, "${durationRange ?: it.repsMin} ${dataResource.data.beginner.repsUnit}\n${setDisplay} sets", "Next Up: ${dataResource.data.beginner.name}")
                        //Add the data to save in the database
                        //Min reps and min sets are stored as the values for the database
                        exerciseDataToSave += saveResistanceDataToUserExerciseModel(dataResource.data.beginner.name, it.repsMin, setDisplay)

                        // Runs for every exercise, keeping library and detail lists aligned with
                        // the step order.
                        createAndFillCommonExerciseData(dataResource.data)
                    }
                }
            }
        }

        createUIModel()
    }

    override suspend fun createUIModel() {
        // Guards the step index, which moveToNextExerciseStep may push past the last step.
        if (workoutStepsList.isNullOrEmpty() || workoutCurrentStep >= workoutStepsList.size) {
            _uiState.emit(ExerciseUIState.Failed)
            return
        }

        val currentStep = workoutStepsList[workoutCurrentStep]
        val exerciseName = currentStep.exerciseDisplayName
        val exerciseDescription = currentStep.exerciseDescription

        val nextUpText = getUpNextText()
        val exerciseType = this.exerciseType.displayString
        val subtitle = "$subTitleStart This Week"

        val exerciseNameForMoreInfo = currentStep.exerciseDataName
        val currentExerciseInfo = getCurrentWorkoutDetailDataList()

        // Before the start only this state carries the modal and library lists; progress is fixed
        // at 0.
        if (waitingToStart) {
            _uiState.emit(
                ExerciseUIState.WaitingToStart(
                    exerciseName,
                    exerciseNameForMoreInfo,
                    exerciseDescription,
                    exerciseType,
                    subtitle,
                    nextUpText,
                    modalDescriptions.toPersistentList(),
                    showExerciseDescriptionBottomSheet,
                    workoutDetailsDataModelList.toPersistentList(),
                    showExerciseLibraryBottomSheet,
                    currentExerciseInfo.toPersistentList(),
                    workoutDetailsSelectedTab,
                    showExerciseDetailBottomSheet,
                    showExitExerciseModal,
                    0f
                )
            )
            return
        }

        when (this.exerciseType) {
            ExerciseType.Aerobic -> {
                // Progress is elapsed time over the whole workout's time, not just the current
                // step.
                val percentageComplete = currentTimeElapsed / exerciseTotalTimeInMillis.toFloat()
                _uiState.emit(
                    ExerciseUIState.AerobicExercise(
                        exerciseName,
                        exerciseNameForMoreInfo,
                        exerciseDescription,
                        exerciseType,
                        subtitle,
                        nextUpText,
                        currentExerciseInfo.toPersistentList(),
                        workoutDetailsSelectedTab,
                        showExerciseDetailBottomSheet,
                        currentTimeDisplay,
                        isTimerRunning,
                        showExitExerciseModal,
                        percentageComplete,
                        shouldFlashBackground
                    )
                )
            }
            ExerciseType.Resistance -> {
                // Progress counts finished steps. Example: step index 2 of 5 gives 0.4.
                val percentageComplete = workoutCurrentStep / workoutStepsList.size.toFloat()
                _uiState.emit(
                    ExerciseUIState.ResistanceExercise(
                        exerciseName,
                        exerciseNameForMoreInfo,
                        exerciseDescription,
                        exerciseType,
                        subtitle,
                        nextUpText,
                        currentExerciseInfo.toPersistentList(),
                        workoutDetailsSelectedTab,
                        showExerciseDetailBottomSheet,
                        showExitExerciseModal,
                        percentageComplete
                    )
                )
            }
        }
    }

    /**
     * The detail list is paired with the exercise's data name so showSelectedExerciseDetail can
     * find it by name.
     */
    internal suspend fun createAndFillCommonExerciseData(dataModel: ExerciseProgressionModel) {
        val workoutDetailDataModelForLibrary = createWorkoutDetailsDateModel(dataModel)
        workoutDetailsDataModelList += workoutDetailDataModelForLibrary
        workoutDetailListOfList += Pair(dataModel.exerciseName, createWorkoutDetailList(dataModel))
    }

    private fun getCurrentWorkoutDetailDataList() : List<WorkoutDetail> {
        // An index out of range yields an empty list rather than an exception.
        return if (workoutDetailListOfList.isNullOrEmpty() || selectedWorkoutDetailsIndex < 0 || selectedWorkoutDetailsIndex >= workoutDetailListOfList.size) {
            listOf()
        }
        else {
            workoutDetailListOfList[selectedWorkoutDetailsIndex].second
        }
    }

    /**
     * Example: with three steps and the current index 2, nextStep is 3, so the text is "Next Up:
     * Finished!".
     */
    private fun getUpNextText(): String {
        val nextStep = workoutCurrentStep + 1
        return if (workoutDetailListOfList.isNullOrEmpty() || workoutCurrentStep < 0) {
            ""
        }
        else if (nextStep >= workoutStepsList.size) {
            "Next Up: Finished!"
        }
        else {
            workoutStepsList[nextStep].upNextText
        }
    }

    private fun getCurrentExerciseForDifficulty(workoutDetails: List<WorkoutDetail>) :WorkoutDetail? {
        return when {
            workoutDetails.isNullOrEmpty() -> null
            else -> workoutDetails.first()
        }
    }

    /**
     * Alarms are scheduled before the countdown starts; each step runs in its own launched
     * coroutine.
     */
    fun startAerobicWorkout() {
        viewModelScope.launch {
            waitingToStart = false
            createTimerNotifications()
            startTimer()
        }
    }

    /**
     * Flags the background flash and emits the sound-and-vibrate event, then starts the new step's
     * countdown.
     */
    private suspend fun nextAerobicExerciseStartTimer() {
        waitingToStart = false
        shouldFlashBackground = true
        _events.emit(ExerciseEvents.PlaySoundAndVibrateEvent)
        startTimer()
    }

    /**
     * Clearing the flag stops the next uiState from asking for the flash again.
     */
    fun didStartAerobicBackgroundAnimation() {
        shouldFlashBackground = false
    }

    /**
     * The loop does not break, so the last matching name wins; with no match the first entry is
     * shown.
     */
    override fun showSelectedExerciseDetail(exerciseName: String) {
        viewModelScope.launch {
            selectedWorkoutDetailsIndex = 0
            workoutDetailListOfList.forEachIndexed { index, data ->
                if (data.first == exerciseName) {
                    selectedWorkoutDetailsIndex = index
                }
            }
            workoutDetailsSelectedTab = 0
            showExerciseDetailBottomSheet = true
            createUIModel()
        }
    }

    override fun selectedWorkoutDetailTab(index: Int) {
        viewModelScope.launch {
            workoutDetailsSelectedTab = index
            createUIModel()
        }
    }

    /**
     * Cancels the scheduled alarms along with the countdown; resumeTimer schedules them again.
     */
    override fun pauseTimer() {
        viewModelScope.launch {
            exerciseAlertManager.cancelAlarms()
            countDownTimer?.cancel()
            isTimerRunning = false
            createUIModel()
        }
    }

    override fun resumeTimer() {
        viewModelScope.launch {
            isTimerRunning = true
            createTimerNotifications()
            // -1 means no tick has been recorded for this step, so the full step is run again.
            if (countDownTimerLastTickValue == -1L) {
                startTimer()
            }
            else {
                // The part of the step already run joins the finished-step total, as the resumed
                // timer counts only the remaining time.
                previousExercisesDurationsInMillis = currentTimeElapsed
                // The new timer runs only the time left at the last recorded tick.
                val countDownTimer = createCountDownTimer(countDownTimerLastTickValue)
                countDownTimer.start()
                this@ExerciseViewModel.countDownTimer = countDownTimer
                updateDisplayTimer(countDownTimerLastTickValue)
            }
        }
    }

    /**
     * Steps that are not aerobic return without starting anything.
     */
    override fun startTimer() {
        viewModelScope.launch {
            val currentStep = workoutStepsList[workoutCurrentStep] as? AerobicExerciseStepData ?: return@launch
            isTimerRunning = true
            val exerciseDuration = currentStep.exerciseDuration.toLong()
            //Changing minutes to milliseconds
            val countDownTimer = createCountDownTimer(exerciseDuration * 1000 * 60)
            countDownTimer.start()
            this@ExerciseViewModel.countDownTimer = countDownTimer

            updateDisplayTimer(exerciseDuration * 1000 * 60)
        }
    }

    /**
     * Setting the last tick to -1 makes the next resume restart the step at full length.
     */
    override fun cancelTimer() {
        viewModelScope.launch {
            countDownTimer?.cancel()
            countDownTimerLastTickValue = -1L
            timeLeftAfterPause
            exerciseAlertManager.cancelAlarms()
        }
    }

    /**
     * Builds one alarm per remaining step, each at the running total of step times measured from
     * now, and schedules them all in one call.
     */
    private fun createTimerNotifications() {
        viewModelScope.launch {
            val alarmsList = mutableListOf<ExerciseAlertManager.AlarmRequestData>()
            // After a recorded tick, only the remaining time of the current step is counted.
            var elapsedTime = if (countDownTimerLastTickValue == -1L) 0L
            else countDownTimerLastTickValue - ((workoutStepsList.getOrNull(workoutCurrentStep) as? AerobicExerciseStepData)?.exerciseDuration?.toLong() ?: 0L) * 1000 * 60
            // If any remaining step is not aerobic, the coroutine returns and no alarms are
            // scheduled at all.
            for (i in workoutCurrentStep until workoutStepsList.size) {
                val currentStep = workoutStepsList[i] as? AerobicExerciseStepData ?: return@launch
                //Changing minutes to milliseconds
                elapsedTime += currentStep.exerciseDuration.toLong() * 1000 * 60
                // Each alarm shows the following step's description, and the last shows "All
                // Done".
                val description = if (i + 1 < workoutStepsList.size) (workoutStepsList[i + 1] as? AerobicExerciseStepData)?.exerciseDescription ?: ""
                else "All Done"
                alarmsList += ExerciseAlertManager.AlarmRequestData(elapsedTime, "${currentStep.exerciseDisplayName} - Finished", description, 0)
            }
            exerciseAlertManager.scheduleExerciseAlarms(alarmsList)
        }

    }

    /**
     * The timer gets this view model, so its callbacks can work on this session's state.
     */
    override fun createCountDownTimer(durationInMilliSeconds: Long): CountDownTimer =
        ExerciseCountDownTimer(durationInMilliSeconds, this)

    /**
     * Runs on Dispatchers.Default; the step index is incremented before any check, so it may end
     * one past the last step.
     */
    fun moveToNextExerciseStep() {
        viewModelScope.launch(Dispatchers.Default) {
            ++workoutCurrentStep
            if (workoutCurrentStep >= workoutStepsList.size) {
                // The save runs in a separate coroutine on viewModelScope's default dispatcher, and
                // the finished event follows it.
                viewModelScope.launch {
                    ExerciseMoveToNextStepRoutine(this@ExerciseViewModel)()
                }
                return@launch
            }

            when (exerciseType) {
                // Aerobic steps chain straight into the next countdown; resistance steps only
                // refresh the UI.
                ExerciseType.Aerobic -> nextAerobicExerciseStartTimer()
                ExerciseType.Resistance -> viewModelScope.launch {
                    createUIModel()
                }
            }
        }
    }

    /**
     * Returns at once while a save is running, so a second call does not save the workout twice.
     */
    internal suspend fun saveUserWorkoutData() {
        if (isSavingData) {
            return
        }
        isSavingData = true

        // Saves the week and workout type chosen in loadData, with the pre-workout fatigue id and
        // the user id or 0.
        val userWorkoutData = UserWorkoutModel(
            0,
            true,
            Calendar.getInstance().time,
            false,
            week,
            if (exerciseType == ExerciseType.Aerobic) WorkOutType.Aerobic else WorkOutType.Resistance,
            user?.id ?: 0,
            0,
            null,
            preWorkoutFatigueId
        )

        var userFatigueModel: UserFatigueModel? = null
        // Keeps the last Success value; if none arrives, the workout is saved without a fatigue
        // model.
        fatigueRepository.getUserFatigueById(preWorkoutFatigueId).collect {
            if (it is DataResource.Success) {
                userFatigueModel = it.data
            }
        }

        val completeUserWorkoutModel = CompleteUserWorkoutModel(
            userWorkout = userWorkoutData,
            userExercisesForWorkout = exerciseDataToSave,
            userPreWorkoutFatigueModel = userFatigueModel
        )

        // collect() drains the save flow, so the progress check below runs only after it
        // completes.
        saveCompleteUserWorkout.invoke(completeUserWorkoutModel).collect()

        checkForNewExerciseProgressNotification.invoke().collect {
            if (it is DataResource.Success) {
                // The notification is sent only when the check's result asks for one.
                if (it.data.shouldScheduleNotification) {
                    appUsageNotificationsManager.sendExerciseProgressNotification(it.data)
                }
            }
        }

        isSavingData = false
    }

    /**
     * An aerobic record carries its name and duration in minutes; reps and sets stay 0.
     */
    internal fun saveAerobicDataToUserExerciseModel(exerciseName: String, durationInMin: Double) : UserExerciseModel {
        return UserExerciseModel(
            0,
            true,
            "",
            durationInMin,
            0.0,
            0,
            0,
            0,
            exerciseName,
            0
        )
    }

    /**
     * A resistance record carries reps and sets with a duration of 0.0.
     */
    private fun saveResistanceDataToUserExerciseModel(exerciseName: String, reps: Int, sets: Int) : UserExerciseModel {
        return UserExerciseModel(0,
            true,
            "",
            0.0,
            0.0,
            0,
            reps,
            sets,
            exerciseName,
            0
        )
    }

    /**
     * exerciseDuration is in minutes; startTimer and createTimerNotifications convert it to
     * milliseconds.
     */
    internal data class AerobicExerciseStepData(
        override val exerciseDisplayName: String,
        override val exerciseDataName: String,
        override val exerciseDescription: String,
        override val upNextText: String,
        val exerciseDuration: Int
    ): ExerciseStepData(exerciseDisplayName, exerciseDataName, exerciseDescription, upNextText)

    private data class ResistanceExerciseStepData(
        override val exerciseDisplayName: String,
        override val exerciseDataName: String,
        override val exerciseDescription: String,
        override val upNextText: String
    ): ExerciseStepData(exerciseDisplayName, exerciseDataName, exerciseDescription, upNextText)

    /**
     * Placeholder tokens that the parse helpers replace inside description text.
     */
    companion object {
        private const val ONDURATIONPARSESTRING = "{on_duration}"
        private const val OFFDURATIONPARSESTRING = "{off_duration}"
        private const val DURATIONPARSESTRING = "{duration}"
        private const val REPSPARSESTRING = "{reps}"
        private const val SETSPARSESTRING = "{sets}"
        private const val REPEATSPARSESTRING = "{repeat}"
        private const val UPNEXTTEXT = "Next Up: "

        /**
         * Each value replaces its token only when not null; a null leaves the token in the text.
         * duration and durationMinAndMax both fill {duration}, and duration runs first. Example:
         * "Walk {duration} min x{repeat}" with range (10, 15) and repeats 3 gives "Walk 10 - 15
         * min x3".
         */
        internal fun parseAerobicDescriptionAndReplaceValues(description: String, duration: Int? = null, onDuration: Int? = null, offDuration: Int? = null, durationMinAndMax: Pair<Int, Int>? = null, repeats: Int? = null ) =
            description.run {
                if (duration != null) replace(DURATIONPARSESTRING, duration.toString()) else this
            }.run {
                if (onDuration != null) replace(ONDURATIONPARSESTRING, onDuration.toString()) else this
            }.run {
                if (offDuration != null) replace(OFFDURATIONPARSESTRING, offDuration.toString()) else this
            }.run {
                if (durationMinAndMax != null) replace(DURATIONPARSESTRING, formatPairForParse(durationMinAndMax)) else this
            }.run {
                if (repeats != null) replace(REPEATSPARSESTRING, repeats.toString()) else this
            }
        /**
         * Example: "{sets} sets of {reps}" with sets (2, 3) and reps (8, 8) gives "2 - 3 sets of
         * 8".
         */
        private fun parseResistanceDescriptionAndReplaceValues(description: String, setsRange: Pair<Int, Int>? = null, repsRange: Pair<Int, Int>? = null, repsDuration: Int? = null) =
            description.run {
                if (setsRange != null) replace(SETSPARSESTRING, formatPairForParse(setsRange)) else this
            }.run {
                if (repsRange != null) replace(REPSPARSESTRING, formatPairForParse(repsRange)) else this
            }.run {
                if (repsDuration != null) replace(DURATIONPARSESTRING, repsDuration.toString()) else this
            }
        /**
         * Equal ends give one number, otherwise "min - max". Example: (8, 12) gives "8 - 12".
         */
        private fun formatPairForParse(pair: Pair<Int, Int>) : String =
            if (pair.second == pair.first) {
                pair.second.toString()
            }
            else {
                "${pair.first} - ${pair.second}"
            }
    }
}
