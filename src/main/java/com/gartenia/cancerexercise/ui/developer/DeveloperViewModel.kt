/*
 * Backs a developer screen that shows the user's cancer type and the current exercise week's
 * scores and counts. It also lets the screen override the displayed date and time, log test
 * workouts and clear stored data. loadData combines the user flow and the week-data flow, caches
 * both Success values in fields, and calls createSuccessUIModel to format them into a
 * DeveloperUIState.Success. The date and time setters rebuild straight from those cached fields,
 * while the save and reset actions call loadData again. Nothing reaches Success until both flows
 * have delivered data, and navigation requests go out separately through events.
 */
package com.gartenia.cancerexercise.ui.developer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.cancerexercise.datamodels.ExerciseWeekDataForUserModel
import com.gartenia.cancerexercise.managers.CurrentExerciseDataManagerInterface
import com.gartenia.cancerexercise.ui.exercise.ExerciseType
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.CompleteUserWorkoutModel
import com.gartenia.datalayer.models.UserModel
import com.gartenia.datalayer.models.UserWorkoutModel
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository
import com.gartenia.datalayer.usecase.SaveCompleteUserWorkoutImpl
import java.time.DayOfWeek
import java.time.Month
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class DeveloperViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val currentExerciseDataManager: CurrentExerciseDataManagerInterface,
    private val userWorkoutRepository: UserWorkoutRepository,
    private val userExerciseRepository: UserExerciseRepository,
    private val saveUserWorkoutWithExercisesImpl: SaveCompleteUserWorkoutImpl
) : ViewModel() {

    /**
     * Cached from the last joint Success; createSuccessUIModel reads it, and saveUserWorkoutData
     * reads its id.
     */
    private var user: UserModel? = null
    /**
     * Stays null until both flows have succeeded once, so addAerobicExercise and
     * addResistanceExercise do nothing before that.
     */
    private var exerciseWeekDataForUserModel: ExerciseWeekDataForUserModel? = null

    private val _uiState = MutableStateFlow<DeveloperUIState>(DeveloperUIState.Loading)
    val uiState: StateFlow<DeveloperUIState> = _uiState.asStateFlow()

    /**
     * Created with no replay or buffer, so an event emitted while nothing is collecting is dropped
     * rather than kept for a later collector.
     */
    private val _events = MutableSharedFlow<DeveloperEvents>()
    val events: SharedFlow<DeveloperEvents> = _events.asSharedFlow()

    /**
     * Starts at the current time in epoch millis; it only changes what is displayed and is handed
     * back to the screen through currentDate.
     */
    private var selectedDateInMillisLong: Long = Calendar.getInstance().time.time
    /**
     * Hour and minute start at 0 and are only copied into the UI model; nothing else reads them.
     */
    private var selectedHour: Int = 0
    private var selectedMinute: Int = 0

    fun loadData() {
        viewModelScope.launch(Dispatchers.Default) {
            // combine emits once both flows have produced a value, then again whenever either one
            // emits, pairing it with the other's latest value.
            combine(
                userRepository.getUser(),
                currentExerciseDataManager.getExerciseWeekDataForUser()
            ) { c, d -> Pair(c, d) }
                .collect { pair ->
                    val first = pair.first
                    val second = pair.second
                    // Loading is checked first, so a Loading user paired with an Error week still
                    // shows Loading rather than Failed.
                    when {
                        first is DataResource.Loading || second is DataResource.Loading ->
                            _uiState.emit(DeveloperUIState.Loading)
                        first is DataResource.Error || second is DataResource.Error ->
                            _uiState.emit(DeveloperUIState.Failed)
                        first is DataResource.Success && second is DataResource.Success -> {
                            user = first.data
                            exerciseWeekDataForUserModel = second.data

                            createSuccessUIModel()
                        }
                        else -> _uiState.emit(DeveloperUIState.Failed)
                    }
                }
        }
    }

    private suspend fun createSuccessUIModel() {

        // check if both models are pulled
        // if any is null do nothing
        val user = user ?: return
        val currentExerciseWeek = exerciseWeekDataForUserModel ?: return

        // Example of the weekday mapping: Calendar SUNDAY is 1, giving (1+5)%7+1 = 7, which is
        // DayOfWeek SUNDAY; Calendar MONDAY is 2, giving 0+1 = 1, which is MONDAY.
        val cal = Calendar.getInstance()
        cal.timeInMillis = selectedDateInMillisLong
        // Calendar counts days from Sunday = 1, DayOfWeek from Monday = 1
        val dayName = DayOfWeek.of((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1)
            .getDisplayName(TextStyle.SHORT, Locale.getDefault())
        // Calendar months are zero-based, Month is one-based
        val monthName = Month.of(cal.get(Calendar.MONTH) + 1).getDisplayName(
            TextStyle.SHORT, Locale.getDefault()
        )
        val day = cal.get(Calendar.DAY_OF_MONTH)
        // Produces text such as "Tue Mar 5" in an English locale; the names follow the device's
        // default locale.
        val date = "$dayName $monthName $day"

        // The "%.2f" formats use the default locale, so 0.8 becomes "0.80", or "0,80" where a
        // comma is the decimal separator.
        val model = DeveloperUIModel(
            cancerType = user.cancerType.name,
            currentIntensityModifier = String.format("%.2f", currentExerciseWeek.currentIntensityModifier),
            planWeekIndex = currentExerciseWeek.planWeekNumber.toString(),
            trueWeekIndex = currentExerciseWeek.calendarWeek.toString(),
            inTreatmentThisWeek = if (currentExerciseWeek.inTreatmentPeriod) "Yes" else "No",
            rawPlanScore = String.format("%.2f", currentExerciseWeek.rawScore),
            finalPlanScore = String.format("%.2f", currentExerciseWeek.finalScore),
            aerobicNumberThisWeek = currentExerciseWeek.aerobicExercisesDone.toString(),
            resistanceNumberThisWeek = currentExerciseWeek.resistanceExercisesDone.toString(),
            currentDateOverride = date,
            currentDate = selectedDateInMillisLong,
            currentTimeHourOverride = selectedHour,
            currentTimeMinuteOverride = selectedMinute
        )

        // This emits Success even when the previous state was Loading or Failed, as long as both
        // cached fields were filled earlier.
        _uiState.emit(DeveloperUIState.Success(model))
    }

    /**
     * Only the displayed date changes; no data is reloaded, and the UI model is rebuilt from the
     * cached fields.
     */
    fun setDateSelected(dateInMillis: Long) {
        selectedDateInMillisLong = dateInMillis
        viewModelScope.launch(Dispatchers.Default) {
            createSuccessUIModel()
        }
    }

    fun setTimeSelected(hour: Int, minute: Int) {
        selectedHour = hour
        selectedMinute = minute

        viewModelScope.launch(Dispatchers.Default) {
            createSuccessUIModel()
        }
    }

    /**
     * The plan week number comes from the cached week data, not from the selected date.
     */
    fun addAerobicExercise() {
        exerciseWeekDataForUserModel?.let {
            viewModelScope.launch(Dispatchers.Default) {
                saveUserWorkoutData(ExerciseType.Aerobic, it.planWeekNumber)
            }
        }
    }

    fun addResistanceExercise() {
        exerciseWeekDataForUserModel?.let {
            viewModelScope.launch(Dispatchers.Default) {
                saveUserWorkoutData(ExerciseType.Resistance, it.planWeekNumber)
            }
        }
    }

    /**
     * collect() drains the delete flow, so navigation is emitted only after that flow completes.
     */
    fun redoOnboarding() {
        viewModelScope.launch(Dispatchers.Default) {
            userRepository.deleteOnboardingModel().collect()
            _events.emit(DeveloperEvents.GoToOnBoarding)
        }
    }

    /**
     * The two deletes run one after the other, and only then does loadData refresh the counts.
     */
    fun resetExerciseData() {
        viewModelScope.launch(Dispatchers.Default) {
            userWorkoutRepository.deleteWorkoutData().collect()
            userExerciseRepository.deleteExerciseData().collect()

            loadData()
        }
    }

    /**
     * Builds a completed workout dated with the real clock rather than selectedDateInMillisLong;
     * userId falls back to 0 if no user is cached.
     */
    private suspend fun saveUserWorkoutData(exerciseType: ExerciseType, planWeek: Int) {
        val userWorkout = UserWorkoutModel(
            id = 0,
            userId = user?.id ?: 0,
            completed = true,
            date = Calendar.getInstance().time,
            hadTreatmentInLastTwoDays = false,
            planWeek = planWeek,
            workoutType = if (exerciseType == ExerciseType.Aerobic) WorkOutType.Aerobic else WorkOutType.Resistance,
            postWorkoutFatigueId = 0,
            intensity = null,
            preWorkoutFatigueId = null,
        )
        // Saved without any exercises and without a pre-workout fatigue entry.
        val transactionModel = CompleteUserWorkoutModel(
            userWorkout = userWorkout,
            userExercisesForWorkout = listOf(),
            userPreWorkoutFatigueModel = null,
        )

        // Collecting waits for the save flow to finish before loadData runs, so the reloaded
        // counts can include the new workout.
        saveUserWorkoutWithExercisesImpl.invoke(transactionModel).collect()

        loadData()
    }
}
