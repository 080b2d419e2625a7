/*
 * Loads the past workouts of the user that UserRepository returns and publishes them, grouped by
 * calendar week, through one state flow. loadData chains three repository flows: the user, then
 * that user's workouts, then each workout's exercises. Each emission updates the shared
 * PastWorkoutsUIState as loading, error or result. Each workout is titled from its exercise names.
 * sortWorkouts then splits the newest-first list into week groups, and sortWeekLists orders them
 * this week, last week, then older weeks by date.
 */
package com.gartenia.cancerexercise.ui.pastworkouts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.cancerexercise.datamodels.TitledWorkout
import com.gartenia.cancerexercise.datamodels.WorkoutWeek
import com.gartenia.cancerexercise.datamodels.WorkoutsSortedByWeek
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserExerciseModel
import com.gartenia.datalayer.models.UserWorkoutModel
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PastWorkoutsViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userWorkoutRepository: UserWorkoutRepository,
    private val userExerciseRepository: UserExerciseRepository,
) : ViewModel() {

    /**
     * Only this class writes the state; screens read it through uiState, a read-only view of the
     * same flow.
     */
    private val _uiState = MutableStateFlow(PastWorkoutsUIState())
    val uiState: StateFlow<PastWorkoutsUIState> = _uiState.asStateFlow()

    fun loadData() {
        // Each nested collect suspends until its flow completes, so exercises are fetched one
        // workout at a time, in list order.
        viewModelScope.launch(Dispatchers.Default) {
            userRepository.getUser().collect { result ->
                when (result) {
                    is DataResource.Error -> _uiState.emit(_uiState.value.copy(isLoading = false, loadingError = true, workouts = WorkoutsSortedByWeek()))
                    is DataResource.Loading -> _uiState.emit(_uiState.value.copy(isLoading = true))
                    is DataResource.Success -> {
                        // Each user Success starts a workout collection keyed by that user's id.
                        // An Error at either level replaces the workouts with an empty
                        // WorkoutsSortedByWeek.
                        userWorkoutRepository.getUserWorkoutForUser(result.data.id).collect { userWorkouts ->
                            when (userWorkouts) {
                                is DataResource.Error -> _uiState.emit(_uiState.value.copy(isLoading = false, loadingError = true, workouts = WorkoutsSortedByWeek()))
                                is DataResource.Loading -> _uiState.emit(_uiState.value.copy(isLoading = true))
                                is DataResource.Success -> {
                                    // Loading is cleared before the exercise lookups; any exercise
                                    // Loading emission sets it back to true until a later emit
                                    // clears it.
                                    _uiState.emit(_uiState.value.copy(isLoading = false, loadingError = false))
                                    val titledWorkouts = arrayListOf<TitledWorkout>()
                                    // These flags record whether any exercise lookup for this
                                    // emission succeeded or failed; a workout whose lookup only
                                    // fails is left out rather than failing the whole load.
                                    var isOneSuccess = false
                                    var isOneError = false
                                    userWorkouts.data?.forEach { userWorkout ->
                                        userExerciseRepository.getUserExerciseForWorkout(userWorkout.id).collect { exercises ->
                                            when (exercises) {
                                                is DataResource.Error -> isOneError = true
                                                is DataResource.Loading -> _uiState.emit(_uiState.value.copy(isLoading = true))
                                                is DataResource.Success -> {
                                                    isOneSuccess = true
                                                    // Null exercise data still yields a workout, with an
                                                    // empty title.
                                                    titledWorkouts.add(createWorkoutWithTitle(userWorkout, exercises.data ?: listOf()))
                                                }
                                            }
                                        }
                                    }
                                    // With no successful lookup the previous workouts stay in
                                    // place, and the error flag is raised only if some lookup
                                    // failed; an empty or null workout list changes nothing beyond
                                    // the cleared loading flag. return@collect ends only this
                                    // workouts emission, not the user collection.
                                    if (!isOneSuccess) {
                                        if (isOneError) {
                                            _uiState.emit(_uiState.value.copy(loadingError = true, isLoading = false))
                                        }
                                        return@collect
                                    }
                                    _uiState.emit(_uiState.value.copy(workouts = sortWorkouts(titledWorkouts), isLoading = false, loadingError = false))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun resetLoadingError() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiState.update { currentState -> currentState.copy(isLoading = false, loadingError = false) }
        }
    }

    /**
     * Joins exercise names in list order with ", " between them: Squat then Plank gives "Squat,
     * Plank", one exercise gives its name alone, and none gives an empty title.
     */
    private suspend fun createWorkoutWithTitle(workout: UserWorkoutModel, exercises: List<UserExerciseModel>): TitledWorkout {
        var title = ""
        exercises.forEach { exercise ->
            title = if (title.isNotEmpty()) {
                "$title, ${exercise.exerciseName}"
            } else {
                exercise.exerciseName
            }
        }
        return TitledWorkout(title, workout)
    }

    private suspend fun sortWorkouts(workouts: List<TitledWorkout>): WorkoutsSortedByWeek {
        // Newest first; workouts without a date sort last because nulls compare lowest.
        val sortedWorkouts = workouts.sortedByDescending {
            it.workout?.date
        }

        // workoutWeek holds finished groups, weekList the group being built and weekTitle its
        // label; calendar is the current time that every label is measured against.
        val workoutWeek = arrayListOf<WorkoutWeek>()
        var weekList = arrayListOf<TitledWorkout>()
        var weekTitle = ""
        val calendar = Calendar.getInstance()
        sortedWorkouts.forEach { titledWorkout ->
            val workoutCalendar = Calendar.getInstance()
            // A missing date counts as epoch millisecond 0.
            workoutCalendar.timeInMillis = titledWorkout.workout?.date?.toInstant()?.toEpochMilli() ?: 0L
            // weekList is empty only for the first workout, since each new group is seeded as soon
            // as it starts; so the result always has a THIS_WEEK group, real or empty.
            if (weekList.isEmpty()) {
                if (checkIfSameWeek(calendar, workoutCalendar)) {
                    weekTitle = THIS_WEEK
                } else {
                    // newest workout first, so nothing falls in the current week: add it empty
                    workoutWeek.add(WorkoutWeek(THIS_WEEK, persistentListOf()))
                    weekTitle = if (checkIfLastWeek(calendar, workoutCalendar)) {
                        LAST_WEEK
                    } else {
                        displayDateForCurrentWeek(workoutCalendar)
                    }
                }
                weekList.add(titledWorkout)
            } else {
                val firstWorkoutCalendar = Calendar.getInstance()
                // Each workout is compared with its group's first, newest entry; because the input
                // is sorted, a different week starts a new group and no group is reopened.
                firstWorkoutCalendar.timeInMillis = weekList.firstOrNull()?.workout?.date?.toInstant()?.toEpochMilli() ?: 0L
                if (checkIfSameWeek(firstWorkoutCalendar, workoutCalendar)) {
                    weekList.add(titledWorkout)
                } else {
                    workoutWeek.add(WorkoutWeek(weekTitle, weekList.sortedByDescending { it.workout?.date }.toPersistentList()))
                    weekTitle = ""
                    weekList = arrayListOf()
                    // Later groups are never THIS_WEEK, since the first group already covers the
                    // current week.
                    weekTitle = if (checkIfLastWeek(calendar, workoutCalendar)) {
                        LAST_WEEK
                    } else {
                        displayDateForCurrentWeek(workoutCalendar)
                    }
                    weekList.add(titledWorkout)
                }
            }
        }
        // Adds the last open group; with no workouts nothing is added and the result is empty.
        if (weekList.isNotEmpty()) {
            workoutWeek.add(WorkoutWeek(weekTitle, weekList.sortedByDescending { it.workout?.date }.toPersistentList()))
        }
        return sortWeekLists(workoutWeek)
    }

    /**
     * 0.compareTo(1) is -1, putting period1 first, and 1.compareTo(0) is 1, putting period2 first.
     * So THIS_WEEK leads and LAST_WEEK follows. Other groups compare by their first workout's date
     * with period2 on the left, which orders them newest first, and a dateless period2 yields -1
     * so it goes after a dated period1.
     */
    private fun sortWeekLists(weekList: List<WorkoutWeek>): WorkoutsSortedByWeek =
        WorkoutsSortedByWeek(weekList.sortedWith(Comparator { period1, period2 ->
            if (period1.title == THIS_WEEK) {
                return@Comparator 0.compareTo(1)
            } else if (period2.title == THIS_WEEK) {
                return@Comparator 1.compareTo(0)
            } else if (period1.title == LAST_WEEK) {
                return@Comparator 0.compareTo(1)
            } else if (period2.title == LAST_WEEK) {
                return@Comparator 1.compareTo(0)
            } else {
                period1.workouts.firstOrNull()?.workout?.date?.let { date ->
                    return@Comparator period2.workouts.firstOrNull()?.workout?.date?.compareTo(date) ?: -1
                }
            }
            // Reached when period1's first workout has no date; it sorts after a dated group and
            // equal to another dateless one.
            if (period2.workouts.firstOrNull()?.workout?.date != null) 1 else 0
        }).toPersistentList())

    private suspend fun displayDateForCurrentWeek(calendar: Calendar): String {
        // Moves the passed calendar to the first day of its week under the locale's week rules;
        // callers pass the workout's calendar and do not read it afterwards.
        calendar.setWeekDate(calendar.weekYear, calendar.get(Calendar.WEEK_OF_YEAR), calendar.firstDayOfWeek)
        val weekDate = Date()
        weekDate.time = calendar.toInstant().toEpochMilli()
        return "$WEEK_PREFIX${getDisplayDate(weekDate)}"
    }

    /**
     * True when the compared week directly precedes the calendar's week: week 10 against week 9 of
     * the same week-year, or week 1 against week 52 of the previous week-year.
     */
    private suspend fun checkIfLastWeek(calendar: Calendar, comparedCalendar: Calendar): Boolean =
        ((calendar.weekYear == comparedCalendar.weekYear
            && calendar.get(Calendar.WEEK_OF_YEAR) == comparedCalendar.get(Calendar.WEEK_OF_YEAR).plus(1)))
            || ((calendar.get(Calendar.WEEK_OF_YEAR) == 1)
            && (calendar.weekYear.minus(1) == comparedCalendar.weekYear
            && comparedCalendar.get(Calendar.WEEK_OF_YEAR) == 52))

    /**
     * Both the week's year and its number must match; week boundaries follow the default locale's first day
     * of week.
     */
    private suspend fun checkIfSameWeek(calendar: Calendar, comparedCalendar: Calendar): Boolean =
        calendar.weekYear == comparedCalendar.weekYear && calendar.get(Calendar.WEEK_OF_YEAR) == comparedCalendar.get(Calendar.WEEK_OF_YEAR)

    private suspend fun getDisplayDate(date: Date): String {
        // Builds a new formatter on each call: full month name, day and four-digit year in the
        // default locale, uppercased to match the other titles.
        val sdf = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        return sdf.format(date).uppercase()
    }

    /**
     * sortWeekLists matches on THIS_WEEK and LAST_WEEK to pin those groups to the top.
     */
    companion object {
        private const val DATE_FORMAT = "MMMM d, yyyy"
        private const val WEEK_PREFIX = "WEEK OF "
        private const val THIS_WEEK = "THIS WEEK"
        private const val LAST_WEEK = "LAST WEEK"
    }
}
