/*
 * Builds the state of the user's current exercise plan week for the exercise screen.
 * getExerciseWeekDataForUser drives everything. It loads the user, completed workouts, the plan
 * week, check-ins and fatigue entries from repositories. It turns the workouts into a score that
 * picks the plan week, then derives per-type counts, wait times, footer texts and next exercise
 * ids. The other methods each compute one piece: the score, the split of plan ids by type, footer
 * strings, modifiers and checks. The user field is shared state: the flow sets it first, and
 * checkinRequired and inTreatmentPeriod read it, so both give false until a user has been loaded.
 */
package com.gartenia.cancerexercise.managers

import android.content.Context
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.datamodels.ExerciseScore
import com.gartenia.cancerexercise.datamodels.ExerciseWeekDataForUserModel
import com.gartenia.cancerexercise.ui.exercise.ExerciseType
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.CheckinResponseValue
import com.gartenia.datalayer.enums.TreatmentType
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.ExerciserPlanModel
import com.gartenia.datalayer.models.UserCheckInModel
import com.gartenia.datalayer.models.UserFatigueModel
import com.gartenia.datalayer.models.UserModel
import com.gartenia.datalayer.models.UserWorkoutModel
import com.gartenia.datalayer.repositories.interfacies.ExerciserPlanRepository
import com.gartenia.datalayer.repositories.interfacies.UserCheckinRepository
import com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository
import com.gartenia.datalayer.usecase.GetAllTreatmentDates
import com.gartenia.datalayer.utils.DateUtil
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Injected with the repositories it reads, the treatment-date use case, and a Context used only to
 * resolve string resources.
 */
class CurrentExerciseDataManager @Inject constructor(
    private val exerciserPlanRepository: ExerciserPlanRepository,
    private val userWorkoutRepository: UserWorkoutRepository,
    private val userRepository: UserRepository,
    private val userCheckinRepository: UserCheckinRepository,
    private val fatigueRepository: UserFatigueRepository,
    private val getAllTreatmentDates: GetAllTreatmentDates,
    private val applicationContext: Context,
) :  CurrentExerciseDataManagerInterface {
    /**
     * The two wait times are in hours and are fed to Calendar.HOUR. The extra counts are how many
     * workouts of each type may be done beyond the plan week's own list.
     */
    companion object {
        private val MIN_HOURS_BETWEEN_EXERCISES = 12
        private val MIN_HOURS_AFTER_HIGH_FATIGUE = 24
        private val ADDITIONAL_RESISTANCE_EXERCISES_IN_WEEK = 1
        private val ADDITIONAL_AEROBIC_EXERCISES_IN_WEEK = 1

        private val MILLIS_IN_WEEK = 604800.0
        /**
         * Equals 24 * 60 * 60 * 1000, so dividing a millisecond gap by it gives a fractional day
         * count, as getExerciseScore does.
         */
        private val MILLIS_IN_DAY = 86400000.0
    }

    // Current user, set while collecting the user flow
    internal var user: UserModel? = null

    /**
     * Emits one value per collection: Error when no user or plan week is found, otherwise one
     * Success. Each repository flow is collected to completion and its last Success is kept, so a
     * failed load just leaves the value null or falls back to an empty list.
     */
    override fun getExerciseWeekDataForUser(useCache: Boolean): Flow<DataResource<ExerciseWeekDataForUserModel>> = flow<DataResource<ExerciseWeekDataForUserModel>> {

        // A run whose fetch gives no Success leaves user as an earlier run set it, if any.
        userRepository.getUser(useCache).collect {
            if(it is DataResource.Success) {
                user = it.data
            }
        }


        // Copied into a local val so the non-null smart cast holds across the suspending calls
        // below.
        val userValue = user

        if(userValue == null) {
            emit(DataResource.Error())
            return@flow
        } else {

            // now is taken once and shared by the wait calculations, so they all compare against
            // the same instant.
            val calendarInstance = Calendar.getInstance()
            val now = calendarInstance.time
            val calendarWeekDeferred = coroutineScope {
                async {
                    // Used as a zero-based calendar week; the emitted model shows it plus one.
                    DateUtil.getFullWeeks(userValue.planStartDate, now)
                }
            }

            calendarWeekDeferred.start()

            var userCompletedWorkoutModelList : List<UserWorkoutModel>? = null
            userWorkoutRepository.getUserWorkoutForUser(userValue.id, useCache).collect {
                if(it is DataResource.Success) {
                    userCompletedWorkoutModelList = it.data
                }
            }

            // Missing workout data counts as none, which leads to the fresh first-week branch
            // further down.
            val completedWorkouts = userCompletedWorkoutModelList ?: emptyList()

            // The exercise score decides which plan week is shown
            val exerciseScoreDeferred = coroutineScope {
                async {
                    getExerciseScore(completedWorkouts, userValue.planStartDate)
                }
            }

            exerciseScoreDeferred.start()

            val calendarWeek = calendarWeekDeferred.await().toInt()
            val exerciseScore = exerciseScoreDeferred.await()

            // Five score points per plan week, so a finalScore of 12.3 gives 2. The clamp keeps
            // the result in 1..calendarWeek: with calendarWeek 1 it becomes 1. With calendarWeek 0
            // it still becomes 1, which is then greater than calendarWeek and keeps the week "not
            // caught up" below.
            var weekToGet = (exerciseScore.finalScore/ 5).toInt()
            // If exercise score has gone up above the number of weeks we're in don't advance beyond the number of weeks
            weekToGet = max(1, min(weekToGet, calendarWeek))

            var currentExerciserPlanWeekModel: ExerciserPlanModel.ExerciserPlanWeekModel? = null
            // Loads the plan week picked by the score; its order and workout lists define what the
            // user should do this week.
            exerciserPlanRepository.getExerciserPlanForWeek(weekToGet, useCache).collect {
                if(it is DataResource.Success) {
                    currentExerciserPlanWeekModel = it.data
                }
            }

            // Without a plan week a single Error is emitted.
            val currentExerciserPlanWeekModelValue = currentExerciserPlanWeekModel ?: run {
                emit(DataResource.Error())
                return@flow
            }

            // Splits this week's ordered ids into aerobic and resistance lists, which the code
            // below uses for counts and next ids.
            val exercisesSeparatedContainerDeferred = coroutineScope {
                async {
                    getExercisesSeparatedFromOrder(
                        currentExerciserPlanWeekModelValue.order,
                        currentExerciserPlanWeekModelValue.aerobicWorkouts,
                        currentExerciserPlanWeekModelValue.resistanceWorkouts
                    )
                }
            }

            exercisesSeparatedContainerDeferred.start()

            val checkinRequiredDeferred = coroutineScope {
                async {
                    // Passes the plan week, not the calendar week, as the weeks-since-start value,
                    // so check-ins begin at plan week 3.
                    checkinRequired(weekToGet, useCache)
                }
            }

            checkinRequiredDeferred.start()

            val inTreatmentPeriodDeferred = coroutineScope {
                async {
                    // Depends on the user field set at the start of this flow.
                    inTreatmentPeriod()
                }
            }

            inTreatmentPeriodDeferred.start()


            var userCheckinModelList : List<UserCheckInModel>? = null
            userCheckinRepository.getUserCheckinForUser(userValue.id, useCache).collect {
                if(it is DataResource.Success) {
                    userCheckinModelList = it.data
                }
            }

            val userCheckinList = userCheckinModelList ?: emptyList()

            // Only the latest check-in matters: TooEasy gives 1.1, TooHard gives 0.9, anything
            // else 1.0.
            val calculatedCheckinModifier = calculateCheckinModifier(userCheckinList)

            var userFatigueList: List<UserFatigueModel>? = null
            // Unlike the other repository calls, this one takes no useCache flag.
            fatigueRepository.getUserFatiguesForUser(userValue.id).collect {
                if(it is DataResource.Success) {
                    userFatigueList = it.data
                }
            }

            val userFatigueListValue = userFatigueList ?: emptyList()

            val mostRecentUserFatigueModel = userFatigueListValue.maxByOrNull { it.date }

            // Fatigue model can be null as user may not have entered data yet
            val mostRecentFatigueValue : Int = mostRecentUserFatigueModel?.value ?: 0

            // Fatigue 8 or more gives 0.0, 7 gives 0.5, 6 gives 0.75, and anything lower gives
            // 1.0. That includes the 0 used when no entry exists.
            val calculatedFatigueModifier = calculateFatigueModifier(mostRecentFatigueValue)

            // Example: chemotherapy 0.6 × fatigue 6 (0.75) × a TooEasy check-in (1.1) gives 0.495.
            val currentIntensityModifier = calculateCurrentIntensityModifier(
                userValue.treatmentType,
                calculatedFatigueModifier,
                calculatedCheckinModifier)


            // Hours still to wait after the latest fatigue entry. It is null when there is no
            // entry or its value is below 7, so low fatigue never delays exercise.
            val timeUntilHighFatigueElapsed : Long? = if(mostRecentUserFatigueModel == null) {
                null
            } else {
                val timeAfterExercise = timeUntilExerciseAfterHighFatigue(mostRecentUserFatigueModel, now)

                // If there is high fatigue return time until we can exercise (may be 0)
                // else return null, because there is no need to wait
                if (mostRecentFatigueValue >= 7) timeAfterExercise else null
            }

            // Blocks both exercise types while the high-fatigue wait is positive; a null or
            // non-positive wait leaves them allowed.
            val isHighFatigueTooSoon = (timeUntilHighFatigueElapsed != null && timeUntilHighFatigueElapsed > 0);

            completedWorkouts.let {
                if(it.isNotEmpty()) {

                    // Completed workouts of the current plan week done within the last week
                    val lastWeekWorkouts = it.filter {completedWorkout ->
                        val date = completedWorkout.date
                        // Workouts without a date never count. The week test here uses a fresh
                        // Date() rather than now.
                        val isInLastWeek = date?.let {
                            DateUtil.getFullWeeks(date, Date()) < 1
                        } ?: false
                        // Only workouts tagged with the chosen plan week count, so recent ones
                        // logged under another plan week are ignored.
                        completedWorkout.planWeek == weekToGet && isInLastWeek
                    }.sortedBy { it.date }

                    // Determine if different kinds of work done in the last week
                    val aerobicDeferred = coroutineScope {
                        async {
                            lastWeekWorkouts.filter {userWorkoutModel ->
                                userWorkoutModel.workoutType == WorkOutType.Aerobic
                            }
                        }
                    }
                    val resistanceDeferred = coroutineScope {
                        async {
                            lastWeekWorkouts.filter {userWorkoutModel ->
                                userWorkoutModel.workoutType == WorkOutType.Resistance
                            }
                        }
                    }

                    aerobicDeferred.start()
                    resistanceDeferred.start()

                    val aerobicLastWeekWorkouts = aerobicDeferred.await()
                    val resistanceLastWeekWorkouts = resistanceDeferred.await()

                    // These counts also index into the plan's id lists below: the number already
                    // done is the position of the next one.
                    val numberOfAerobicExercisesInLastWeek = aerobicLastWeekWorkouts.size
                    val numberOfResistanceExercisesInLastWeek = resistanceLastWeekWorkouts.size

                    // Most recent date of each type. It is null when none of that type was done,
                    // which marks the week as not caught up and makes the wait below fall back to
                    // the fatigue wait.
                    val mostRecentAerobicExercise = aerobicLastWeekWorkouts.sortedByDescending { it.date }.firstOrNull()?.date
                    val mostRecentResistanceExercise = resistanceLastWeekWorkouts.sortedByDescending { it.date }.firstOrNull()?.date
                    val exercisesSeparatedContainer = exercisesSeparatedContainerDeferred.await()

                    val timeTillAerobicExerciseDeferred = coroutineScope {
                        async {
                            // With a recent aerobic workout, the wait is the rounded-up hours
                            // until 12 hours after it. The fatigue wait is not added here;
                            // canExerciseAerobic checks it separately.
                            if (mostRecentAerobicExercise == null) timeUntilHighFatigueElapsed ?: 0L else timeTillYouCanDoAnotherExerciseInHoursRoundUp(
                                mostRecentAerobicExercise,
                                now
                            )
                        }
                    }
                    val timeTillResistanceExerciseDeferred = coroutineScope {
                        async {
                            // Same rule as the aerobic wait, based on the latest resistance
                            // workout.
                            if (mostRecentResistanceExercise == null) timeUntilHighFatigueElapsed ?: 0L else timeTillYouCanDoAnotherExerciseInHoursRoundUp(
                                mostRecentResistanceExercise,
                                now
                            )
                        }
                    }

                    timeTillAerobicExerciseDeferred.start()
                    timeTillResistanceExerciseDeferred.start()

                    // Determine if user is still synced up with the plan week
                    val isNotCaughtUp = (
                            numberOfResistanceExercisesInLastWeek != exercisesSeparatedContainer.resistanceExerciseIdList.size ||
                                    numberOfAerobicExercisesInLastWeek != exercisesSeparatedContainer.aerobicExerciseIdList.size ||
                                    weekToGet > calendarWeek ||
                                    mostRecentAerobicExercise == null ||
                                    mostRecentResistanceExercise == null
                            )

                    // Stays on the current week unless the done counts equal the plan sizes
                    // exactly, weekToGet is within calendarWeek, and both 12-hour waits are over.
                    // Example: with 3 aerobic and 2 resistance planned, done 3 and 2 with the last
                    // ones 20 hours ago, it advances. Done 3 and 1 stays, and an extra fourth
                    // aerobic also stays.
                    if(isNotCaughtUp || ((timeTillAerobicExerciseDeferred.await() > 0) || (timeTillResistanceExerciseDeferred.await() > 0))) {
                        val nextAerobicExerciseTextDeferred = coroutineScope {
                            async {
                                // The footer text depends on the wait, the done count, the plan
                                // size and the extra allowance; the cases are described at
                                // exerciseBoxFooterText.
                                exerciseBoxFooterText(ExerciseType.Aerobic, timeTillAerobicExerciseDeferred.await(), numberOfAerobicExercisesInLastWeek, exercisesSeparatedContainer.aerobicExerciseIdList.size, ADDITIONAL_AEROBIC_EXERCISES_IN_WEEK, calendarWeek)
                            }
                        }

                        nextAerobicExerciseTextDeferred.start()
                        val nextResistanceExerciseTextDeferred = coroutineScope {
                            async {
                                exerciseBoxFooterText(ExerciseType.Resistance, timeTillResistanceExerciseDeferred.await(), numberOfResistanceExercisesInLastWeek, exercisesSeparatedContainer.resistanceExerciseIdList.size, ADDITIONAL_RESISTANCE_EXERCISES_IN_WEEK, calendarWeek)
                            }
                        }
                        nextResistanceExerciseTextDeferred.start()

                        // The next id is the one at the position given by the done count. Once the
                        // plan list is used up, the last id is offered once more as the extra
                        // workout, and after that the result is null. Example with 3 ids: done 1
                        // gives ids[1], done 3 gives ids[2], done 4 gives null.
                        val nextAerobicExerciseId = if (numberOfAerobicExercisesInLastWeek < exercisesSeparatedContainer.aerobicExerciseIdList.size) {
                            exercisesSeparatedContainer.aerobicExerciseIdList[numberOfAerobicExercisesInLastWeek]
                        } else if (!(numberOfAerobicExercisesInLastWeek < exercisesSeparatedContainer.aerobicExerciseIdList.size + ADDITIONAL_RESISTANCE_EXERCISES_IN_WEEK)) {
                            null
                        } else {
                            exercisesSeparatedContainer.aerobicExerciseIdList[exercisesSeparatedContainer.aerobicExerciseIdList.size - 1]
                        }

                        // Same selection for resistance ids, using the resistance counts.
                        val nextResistanceExerciseId = if (numberOfResistanceExercisesInLastWeek < exercisesSeparatedContainer.resistanceExerciseIdList.size) {
                            exercisesSeparatedContainer.resistanceExerciseIdList[numberOfResistanceExercisesInLastWeek]
                        } else if (!(numberOfResistanceExercisesInLastWeek < exercisesSeparatedContainer.resistanceExerciseIdList.size + ADDITIONAL_RESISTANCE_EXERCISES_IN_WEEK)) {
                            null
                        } else {
                            exercisesSeparatedContainer.resistanceExerciseIdList[exercisesSeparatedContainer.resistanceExerciseIdList.size - 1]
                        }

                        // Allowed only when the 12-hour wait is over, fewer than plan size plus
                        // the extra have been done, and no high-fatigue wait is running. With 3
                        // planned, done 4 gives false.
                        val canExerciseAerobic =
                            timeTillAerobicExerciseDeferred.await() <= 0 && numberOfAerobicExercisesInLastWeek < exercisesSeparatedContainer.aerobicExerciseIdList.size + ADDITIONAL_AEROBIC_EXERCISES_IN_WEEK && !isHighFatigueTooSoon
                        val canExerciseResistance =
                            timeTillResistanceExerciseDeferred.await() <= 0 && numberOfResistanceExercisesInLastWeek < exercisesSeparatedContainer.resistanceExerciseIdList.size + ADDITIONAL_RESISTANCE_EXERCISES_IN_WEEK && !isHighFatigueTooSoon
                        // Congrats show once the done count reaches the plan size.
                        val shouldShowAerobicCongrats = shouldShowWorkoutCongrats(numberOfAerobicExercisesInLastWeek, exercisesSeparatedContainer.aerobicExerciseIdList.size);
                        val shouldShowResistanceCongrats = shouldShowWorkoutCongrats(numberOfResistanceExercisesInLastWeek, exercisesSeparatedContainer.resistanceExerciseIdList.size);

                        // True only while the done count is at least the plan size but below plan
                        // size plus extra. With an extra of 1, that means done equals the plan
                        // size.
                        val shouldShowAerobicCongratsComplete = shouldShowAerobicCongrats && numberOfAerobicExercisesInLastWeek < exercisesSeparatedContainer.aerobicExerciseIdList.size + ADDITIONAL_AEROBIC_EXERCISES_IN_WEEK;
                        val shouldShowResistanceCongratsCompleted = shouldShowResistanceCongrats && numberOfResistanceExercisesInLastWeek < exercisesSeparatedContainer.resistanceExerciseIdList.size + ADDITIONAL_RESISTANCE_EXERCISES_IN_WEEK;

                        // The arguments are positional, so their order must match the constructor
                        // of ExerciseWeekDataForUserModel.
                        emit(DataResource.Success(
                            ExerciseWeekDataForUserModel(
                                weekToGet,
                                calendarWeek + 1, // 1-based week
                                numberOfAerobicExercisesInLastWeek,
                                exercisesSeparatedContainer.aerobicExerciseIdList.size,
                                numberOfResistanceExercisesInLastWeek,
                                exercisesSeparatedContainer.resistanceExerciseIdList.size,
                                canExerciseAerobic,
                                canExerciseResistance,
                                nextAerobicExerciseTextDeferred.await(),
                                nextResistanceExerciseTextDeferred.await(),
                                shouldShowAerobicCongrats,
                                shouldShowResistanceCongrats,
                                shouldShowAerobicCongratsComplete,
                                shouldShowResistanceCongratsCompleted,
                                nextAerobicExerciseId ?: null,
                                nextResistanceExerciseId ?: null,
                                checkinRequiredDeferred.await(),
                                inTreatmentPeriodDeferred.await(),
                                exerciseScore.rawScore,
                                exerciseScore.finalScore,
                                currentIntensityModifier
                            )
                        ))
                    } else {
                        // The current week is completed, move on to the next one
                        val weekToGetTrue = weekToGet + 1
                        // getDataForFreshWeek adds one more, so the next week is shown as
                        // calendarWeek + 2.
                        val calendarWeekTrue = calendarWeek + 1

                        var nextExerciserPlanWeekModel: ExerciserPlanModel.ExerciserPlanWeekModel? = null
                        // Loads the plan week after the completed one; if none is returned, a
                        // single Error is emitted instead.
                        exerciserPlanRepository.getExerciserPlanForWeek(weekToGetTrue, useCache).collect {
                            if(it is DataResource.Success) {
                                nextExerciserPlanWeekModel = it.data
                            }
                        }
                        val nextExerciserPlanWeekModelValue = nextExerciserPlanWeekModel ?: run {
                            emit(DataResource.Error())
                            return@flow
                        }

                        // The next week starts with empty footer texts and its own exercise lists.
                        emit(DataResource.Success(
                            getDataForFreshWeek(
                                weekToGetTrue,
                                calendarWeekTrue,
                                getExercisesSeparatedFromOrder(
                                    nextExerciserPlanWeekModelValue.order,
                                    nextExerciserPlanWeekModelValue.aerobicWorkouts,
                                    nextExerciserPlanWeekModelValue.resistanceWorkouts
                                ),
                                checkinRequiredDeferred.await(),
                                inTreatmentPeriodDeferred.await(),
                                exerciseScore,
                                currentIntensityModifier,
                                isHighFatigueTooSoon,
                                "",
                                ""
                            )
                        ))
                    }
                } else {

                    // No completed workouts yet: text for the first exercises
                    val nextAerobicFreshDeferred = coroutineScope {
                        async {
                            // Hours text for a pending high-fatigue wait; it is empty when there
                            // is no wait, and the string is then not shown.
                            val timeTillNextExerciseString = timeUntilHighFatigueElapsed?.toString() ?: ""
                            // The hours text is used only while a high-fatigue wait is still
                            // running.
                            if(timeUntilHighFatigueElapsed == null || timeUntilHighFatigueElapsed <= 0) applicationContext.getString(R.string.next_aerobic_exercise_week_new, (calendarWeek + 1).toString() ) else applicationContext.getString(R.string.next_aerobic_exercise_hours, timeTillNextExerciseString)
                        }
                    }
                    nextAerobicFreshDeferred.start()
                    val nextResistanceFreshDeferred = coroutineScope {
                        async {
                            val timeTillNextExerciseString = timeUntilHighFatigueElapsed?.toString() ?: ""
                            // Same choice for resistance: the week text with calendarWeek + 1, or
                            // the hours text while the fatigue wait is positive.
                            if(timeUntilHighFatigueElapsed == null || timeUntilHighFatigueElapsed <= 0) applicationContext.getString(R.string.next_resistance_exercise_week_new, (calendarWeek + 1).toString() ) else applicationContext.getString(R.string.next_resistance_exercise_hours, timeTillNextExerciseString)
                        }
                    }
                    nextResistanceFreshDeferred.start()

                    // With no workouts the score is 0.99 (see getExerciseScore), so weekToGet was
                    // already 1 and the container below holds week 1's ids.
                    val weekToGetTrue = 1
                    // Passed unchanged; getDataForFreshWeek adds one for display.
                    val calendarWeekTrue = calendarWeek

                    val exercisesSeparatedContainer = exercisesSeparatedContainerDeferred.await()

                    emit(DataResource.Success(
                        getDataForFreshWeek(
                            weekToGetTrue,
                            calendarWeekTrue,
                            exercisesSeparatedContainer,
                            checkinRequiredDeferred.await(),
                            inTreatmentPeriodDeferred.await(),
                            exerciseScore,
                            currentIntensityModifier,
                            isHighFatigueTooSoon,
                            nextAerobicFreshDeferred.await(),
                            nextResistanceFreshDeferred.await()
                        )
                    ))
                }
            }
        }
    }.flowOn(Dispatchers.Default)

    /**
     * Data for a week with no exercises done yet
     */
    private fun getDataForFreshWeek(
        weekToGet: Int,
        calendarWeek: Int,
        exercisesSeparatedContainer: ExercisesSeparatedContainer,
        isCheckinRequired: Boolean,
        isInTreatmentPeriod: Boolean,
        exerciseScore: ExerciseScore,
        currentIntensityModifier: Double,
        highFatigueToSoon: Boolean,
        timeTillAerobicExerciseHour: String,
        timeTillResistanceExerciseHour: String
    ): ExerciseWeekDataForUserModel {
        val numberOfAerobicExercisesInWeek = exercisesSeparatedContainer.aerobicExerciseIdList.size
        val numberOfResistanceExercisesInWeek = exercisesSeparatedContainer.resistanceExerciseIdList.size

        // Both id lists must be non-empty, because first() throws NoSuchElementException on an
        // empty list.
        val nextAerobicExerciseId: String? = exercisesSeparatedContainer.aerobicExerciseIdList.first()
        val nextResistanceExerciseId: String? = exercisesSeparatedContainer.resistanceExerciseIdList.first()

        // Done counts are 0 and all congrats flags are false. Both types are allowed unless a
        // high-fatigue wait is running.
        return ExerciseWeekDataForUserModel(
            weekToGet,
            calendarWeek + 1,
            0,
            numberOfAerobicExercisesInWeek,
            0,
            numberOfResistanceExercisesInWeek,
            !highFatigueToSoon,
            !highFatigueToSoon,
            timeTillAerobicExerciseHour,
            timeTillResistanceExerciseHour,
            false,
            false,
            false,
            false,
            nextAerobicExerciseId,
            nextResistanceExerciseId,
            isCheckinRequired,
            isInTreatmentPeriod,
            exerciseScore.rawScore,
            exerciseScore.finalScore,
            currentIntensityModifier
        )
    }

    /**
     * Chooses footer text in four cases. Example with 3 planned and 1 extra: wait 0 and done 3
     * gives the extra text. Wait 5 and done 1 gives the hours text. Wait 5 and done 3 gives the
     * extra text plus the extra-hours text. Wait 5 and done 4 gives the next-week text. Wait 0
     * with done below 3 or at least 4 gives an empty string.
     */
    internal fun exerciseBoxFooterText(
        exerciseType: ExerciseType,
        timeTillNextExercise: Long,
        numberOfExercisesInLastWeek: Int,
        numberOfExercisesInCurrentWeek: Int,
        additionalExercises: Int,
        calendarWeek: Int
    ) : String {
        // Ready to do an exercise now
        if(timeTillNextExercise <= 0) {
            // If it is countable as an extra show the extra message, otherwise empty string
            return if(numberOfExercisesInCurrentWeek <= numberOfExercisesInLastWeek && numberOfExercisesInLastWeek < numberOfExercisesInCurrentWeek + additionalExercises) {
                getExtraWorkoutString(exerciseType, additionalExercises.toString())
            } else {
                ""
            }
        } else if(numberOfExercisesInLastWeek < numberOfExercisesInCurrentWeek) {
            val timeTillNextExerciseString = timeTillNextExercise.toString()
            val returnString = when (exerciseType) {
                ExerciseType.Aerobic -> {
                    applicationContext.getString(R.string.next_aerobic_exercise_hours, timeTillNextExerciseString)
                }
                ExerciseType.Resistance -> {
                    applicationContext.getString(R.string.next_resistance_exercise_hours, timeTillNextExerciseString)
                }
            }

            return returnString

        } else if(numberOfExercisesInLastWeek < numberOfExercisesInCurrentWeek + additionalExercises) { // if there are additional for this type produce this text
            val timeTillNextExerciseString = timeTillNextExercise.toString()

            val returnStringExtra =
                getExtraWorkoutString(exerciseType, additionalExercises.toString())
            val returnString = when (exerciseType) {
                ExerciseType.Aerobic -> {
                    applicationContext.getString(R.string.next_aerobic_exercise_extra_hours, timeTillNextExerciseString)
                }
                ExerciseType.Resistance -> {
                    applicationContext.getString(R.string.next_resistance_exercise_extra_hours, timeTillNextExerciseString)
                }
            }

            return "$returnStringExtra $returnString"
        } else { // We need another week to finish this, return that text.

            // calendarWeek is zero-based and +1 is the shown current week, so +2 names the
            // following week.
            val weekString = (calendarWeek + 2).toString()
            val returnString = when (exerciseType) {
                ExerciseType.Aerobic -> {
                    applicationContext.getString(R.string.next_aerobic_exercise_week, weekString)
                }
                ExerciseType.Resistance -> {
                    applicationContext.getString(R.string.next_resistance_exercise_week, weekString)
                }
            }

            return returnString
        }

    }

    /**
     * Scores workouts in list order. Each dated workout adds points to the running total of its
     * plan week, and a week is closed when a date crosses into a later week. The result decides
     * how far the plan advances. Workouts with a null date are skipped entirely. Gaps are taken
     * between consecutive dated entries, so list order decides them; a date earlier than the
     * previous one gives a negative gap, which scores like a short one.
     */
    internal suspend fun getExerciseScore(userCompletedWorkoutModels: List<UserWorkoutModel>, planStartDate: Date): ExerciseScore {
        var currentWeek = 0
        var rawScore = 0.0
        var currentWeekTotal = 0.0
        // Bonus points added at the end
        var scoreTotal = 0.0
        var currentDateValue = planStartDate

        for(workout in userCompletedWorkoutModels) {
            var exerciseDate = workout.date
            if(exerciseDate != null) {
                // Days since the plan start
                val daysInPlan = (exerciseDate.time - planStartDate.time) / MILLIS_IN_DAY

                // Advance week if we are changing weeks
                val elapsedWeekInPlan = daysInPlan.div(7).toInt()
                // A jump over several weeks closes only the open total; empty weeks in between add
                // nothing. Example: a total of 6.3 adds 5 to rawScore and 1.3 to the bonus, while
                // a total of 3.0 adds 3.0 to each.
                if(elapsedWeekInPlan > currentWeek) {
                    currentWeek = elapsedWeekInPlan
                    // Keep the remainder of the last week as bonus
                    scoreTotal += (currentWeekTotal % 5.0)
                    // Add the points of the last week, at most 5
                    rawScore = max(0.0, rawScore + min(5.0, currentWeekTotal))
                    // Clear current week score
                    currentWeekTotal = 0.0
                }

                // Compared with ==, so any later entry equal to the first element also scores 1.0.
                // If the first entry has no date, the first dated one is measured from
                // planStartDate instead.
                if(workout == userCompletedWorkoutModels.first() ) {
                    currentWeekTotal+=1.0
                } else {
                    // Gap in days since the previous dated workout, or since plan start for the
                    // first measured one.
                    val minSinceLastExercise = (exerciseDate.time - currentDateValue.time) / MILLIS_IN_DAY
                    // A gap under 0.33 days (about 8 hours) scores 0.8.
                    if(minSinceLastExercise < 0.33) {
                        currentWeekTotal+=0.80
                    } else {
                        // Gaps beyond 1.5 days (2.5 after recent treatment) cost a third of a
                        // point per extra day, capped at 5. Example: a 3-day gap without treatment
                        // gives (3 − 1.5) / 3 = 0.5, so 1.15 − 0.5 = 0.65 is added. A 1-day gap
                        // adds the full 1.15, and a very long gap can add as little as −3.85.
                        val hourBonus = max(0.0, minSinceLastExercise - (if (workout.hadTreatmentInLastTwoDays) 2.5 else 1.5)) / 3.0
                        val subtractPortion = min(5.0, hourBonus)
                        currentWeekTotal+= (1.15 - subtractPortion)
                    }
                }
                currentDateValue = exerciseDate
            }
        }

        // The open last week counts up to 5.1 and the bonus up to 2. Example: rawScore 10, open
        // total 2.3 and bonus 4 give 10 + 2.3 + 2 = 14.3.
        scoreTotal = rawScore + min(5.1, currentWeekTotal) + min(2.0, scoreTotal)

        // Days from plan start to the last dated workout; 0 when there is none.
        val timeInPlan = (currentDateValue.time - planStartDate.time) / MILLIS_IN_DAY
        // Early in the plan a start bonus is added, falling from 1 at day 0 to about 0.11 at 2.66
        // days. With no workouts the total is 1, giving a final 0.99.
        if(timeInPlan < 2.66) {
            scoreTotal += (1 - timeInPlan / 3)
        }
        // min score can't be less than zero
        val finalScore = max(0.0, scoreTotal)

        // Always subtract .01 from the score
        val finalScoreRounded = finalScore - .01

        // The two values differ only when the total is below 0.01: the first is then negative and
        // the second is clamped to 0.
        return ExerciseScore(finalScoreRounded, max(0.0, finalScoreRounded))
    }


    /**
     * Keeps the plan's order while splitting ids. An id found among the aerobic workouts goes to
     * the aerobic list, otherwise to the resistance list if found there; an id found in neither is
     * dropped. An id listed twice in the order appears twice. Example: order [a1, r1, x, a2] gives
     * [a1, a2] and [r1].
     */
    internal suspend fun getExercisesSeparatedFromOrder(exercisesInOrderList: List<String>, aerobicWorkoutsList: List<ExerciserPlanModel.ExerciserPlanWeekModel.AerobicWorkoutModel>, resistanceWorkoutsList: List<ExerciserPlanModel.ExerciserPlanWeekModel.ResistanceWorkoutModel>): ExercisesSeparatedContainer {

        val aerobicExerciseIdList : MutableList<String> = arrayListOf();
        val resistanceExerciseIdList: MutableList<String> = arrayListOf();

        exercisesInOrderList.forEach {
            if (aerobicWorkoutsList.firstOrNull { aerobicWorkout ->
                    aerobicWorkout.id == it
                } != null) {
                // Aerobic exercise
                aerobicExerciseIdList.add(it)
            } else {
                // Resistance exercise
                val resistanceExerciseId = resistanceWorkoutsList.firstOrNull { resistanceWorkout ->
                    resistanceWorkout.id == it
                }
                // Ids found in neither list are skipped
                if(resistanceExerciseId != null) {
                    resistanceExerciseIdList.add(it)
                }
            }
        }

        return ExercisesSeparatedContainer( aerobicExerciseIdList, resistanceExerciseIdList );
    }


    /**
     * True once the done count reaches or passes the plan size, so extra workouts keep it true.
     */
    private fun shouldShowWorkoutCongrats(
        numberOfExercisesInLastWeek: Int,
        numberOfExercisesInCurrentWeek: Int
    ): Boolean {
        return numberOfExercisesInLastWeek >= numberOfExercisesInCurrentWeek
    }

    /**
     * Rounded-up hours from now until 24 hours after the fatigue entry; the flow treats a positive
     * value as a wait still running.
     */
    private fun timeUntilExerciseAfterHighFatigue(
        mostRecentFatigueModel: UserFatigueModel,
        now: Date
    ): Long {
        val fatigueDate = mostRecentFatigueModel.date
        val calendarInstance = Calendar.getInstance()
        calendarInstance.time = fatigueDate
        calendarInstance.add(Calendar.HOUR, MIN_HOURS_AFTER_HIGH_FATIGUE)
        var newCalendarDate = calendarInstance.time

        val timeAfterExercise = DateUtil.getHoursBetweenRoundUp(now, newCalendarDate)
        return timeAfterExercise
    }

    /**
     * Treatment sets the base: 0.8 for radiation or immunotherapy, 0.6 for chemotherapy, and 1.0
     * otherwise. The base is then multiplied by both modifiers, so a fatigue modifier of 0.0 makes
     * the result 0.
     */
    private fun calculateCurrentIntensityModifier(
        cancerTreatmentType: TreatmentType,
        calculatedFatigueModifier: Double,
        calculatedCheckinModifier: Double
    ): Double {

        val currentIntensityModifier = when (cancerTreatmentType) {
            TreatmentType.InRadiation -> 0.8
            TreatmentType.InChemotherapy -> 0.6
            TreatmentType.InImmunotherapy -> 0.8
            else -> 1.0
        } * calculatedFatigueModifier * calculatedCheckinModifier
        return currentIntensityModifier
    }

    /**
     * The thresholds use >, so each boundary value falls into the milder band: 7 gives 0.5, not
     * 0.0.
     */
    private fun calculateFatigueModifier(mostRecentFatigueValue: Int): Double {
        return if (mostRecentFatigueValue > 7) {
            0.0
        } else if (mostRecentFatigueValue > 6) {
            0.5
        } else if (mostRecentFatigueValue > 5) {
            0.75
        } else {
            1.0
        }
    }

    /**
     * Uses only the latest check-in by date; an empty list or any other response gives the neutral
     * 1.0.
     */
    private fun calculateCheckinModifier(userCheckinList: List<UserCheckInModel>): Double {
        val recentCheckin = userCheckinList.maxByOrNull { it.date }
        if(recentCheckin != null) {
            if (recentCheckin.response == CheckinResponseValue.TooEasy) {
                return 1.1
            } else if (recentCheckin.response == CheckinResponseValue.TooHard) {
                return 0.9
            }
        }
        return 1.0
    }

    /**
     * Exercise ids of a plan week split into aerobic and resistance, in plan order
     */
    data class ExercisesSeparatedContainer(
        val aerobicExerciseIdList: List<String>,
        val resistanceExerciseIdList: List<String>
    )

    /**
     * Reads the shared user field, so it returns false when called before any user was loaded.
     * Otherwise a check-in is required when none exists yet or the latest is more than 21 days
     * old. Example: at plan week 4, a last check-in 30 days ago gives true and one 10 days ago
     * gives false.
     */
    internal suspend fun checkinRequired(weeksSincePlanStart: Int, useCache: Boolean): Boolean {
        var userCheckinModel: UserCheckInModel? = null

        val user = user

        if(user == null) {
            return false;
        }

        // Always return false until 3 weeks have elapsed
        if(weeksSincePlanStart < 3) {
            return false
        }

        userCheckinRepository.getUserCheckinForUser(
            userId = user.id,
            useCache
        ).collect {
            if(it is DataResource.Success) {
                // Keeps the latest check-in from the last Success; a null list leaves it null,
                // which counts as no check-in.
                userCheckinModel = it.data?.maxByOrNull { checkin -> checkin.date }
            }
        }
        val userCheckinModelValue = userCheckinModel
        if(userCheckinModelValue == null) {
            return true
        }

        val checkinDate = userCheckinModelValue.date
        val calendarInstance = Calendar.getInstance()
        // Required again once the last check-in is more than 21 days old
        calendarInstance.add(Calendar.DAY_OF_MONTH, -21)
        val calendarDate = calendarInstance.time
        /**
         * Uses a strict after test, so a check-in exactly 21 days ago still counts as recent.
         */
        return calendarDate.after(checkinDate)
    }

    /**
     * True when the user's treatment type is not None and now lies strictly inside any window that
     * starts at a treatment date and lasts 216000 seconds (60 hours). Treatment dates are fetched
     * before the user check, even when the answer will be false.
     */
    internal suspend fun inTreatmentPeriod(): Boolean {
        var treatmentDateList = mutableListOf<Date>()
        getAllTreatmentDates.invoke().collect {
            if(it is DataResource.Success) {
                it.data?.let { dates -> treatmentDateList.addAll(dates) }
            }
        }
        // If user is null then they are not in treatment
        user?.let {
            // If user is marked as not in treatment then just jump to false
            if(it.treatmentType != TreatmentType.None) {
                // This is always now
                val calendarDate = Calendar.getInstance().time

                treatmentDateList.forEach { treatmentDate ->
                    val calendarInstance = Calendar.getInstance()
                    calendarInstance.time = treatmentDate
                    // End of the treatment period
                    calendarInstance.add(Calendar.SECOND, 216000)
                    val treatmentDateEnd = calendarInstance.time;
                    // If between the treatment date and the end of the period return true
                    if(calendarDate.compareTo(treatmentDate) > 0 && calendarDate.compareTo(treatmentDateEnd) < 0) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * Rounded-up hours from nowTime until 12 hours after the exercise; the flow treats 0 or less
     * as ready to exercise.
     */
    internal fun timeTillYouCanDoAnotherExerciseInHoursRoundUp(exerciseDate: Date, nowTime: Date): Long {
        val calendarInstance = Calendar.getInstance()
        calendarInstance.time = exerciseDate
        calendarInstance.add(Calendar.HOUR, MIN_HOURS_BETWEEN_EXERCISES)
        val newCalendarDate = calendarInstance.time

        val timeAfterExercise = DateUtil.getHoursBetweenRoundUp(nowTime, newCalendarDate)
        return timeAfterExercise
    }

    /**
     * Text offering the extra workouts of the given type; the count arrives already formatted as a
     * string.
     */
    private fun getExtraWorkoutString(
        exerciseType: ExerciseType,
        additionalExercises: String
    ): String {
        val returnStringExtra = when (exerciseType) {
            ExerciseType.Aerobic -> {
                applicationContext.getString(R.string.next_aerobic_exercise_extra, additionalExercises)
            }
            ExerciseType.Resistance -> {
                applicationContext.getString(R.string.next_resistance_exercise_extra, additionalExercises)
            }
        }
        return returnStringExtra
    }
}
