/*
 * Decides whether to show a progress notification based on the user's recent workout dates,
 * limited by timestamps stored in preferences. invoke collects the user flow and, on success,
 * continues into that user's workout flow. Error and Loading states from either flow are passed on
 * as new DataResource values. createProgressNotificationTypeConfig compares workout dates with
 * cutoffs one and two weeks back. It then writes the chosen notification's time back to
 * preferences, so further calls within a week return the not-send result.
 */
package com.gartenia.datalayer.usecase

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.ProgressNotificationType
import com.gartenia.datalayer.models.UserModel
import com.gartenia.datalayer.models.UserWorkoutModel
import com.gartenia.datalayer.models.configs.ProgressNotificationTypeConfig
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CheckForNewExerciseProgressNotificationImpl @Inject constructor(
    private val preferenceUtil: PreferenceUtilInterface,
    private val userRepository: UserRepository,
    private val userWorkoutRepository: UserWorkoutRepository,
) : CheckForNewExerciseProgressNotification {

    /**
     * Each user emission starts a new collection of that user's workouts; a user Success emits
     * nothing itself, only what the workout flow produces.
     */
    override fun invoke(): Flow<DataResource<ProgressNotificationTypeConfig>> = flow {
        userRepository.getUser().collect { userRes ->
            when (userRes) {
                is DataResource.Error -> emit(DataResource.Error(userRes.throwable, userRes.code))
                is DataResource.Loading -> emit(DataResource.Loading())
                is DataResource.Success -> {
                    getUserWorkouts(userRes.data).collect {
                        emit(it)
                    }
                }
            }
        }
    }

    private suspend fun getUserWorkouts(user: UserModel): Flow<DataResource<ProgressNotificationTypeConfig>> =
        flow {
            userWorkoutRepository.getUserWorkoutForUser(user.id)
                .collect { userWorkoutRes ->
                    when (userWorkoutRes) {
                        is DataResource.Error -> emit(
                            DataResource.Error(
                                userWorkoutRes.throwable,
                                userWorkoutRes.code
                            )
                        )

                        is DataResource.Loading -> emit(DataResource.Loading())
                        is DataResource.Success -> {
                            // A Success with null data emits nothing, so the caller gets no result
                            // for that update.
                            userWorkoutRes.data?.let { data ->
                                emit(
                                    DataResource.Success(
                                        createProgressNotificationTypeConfig(
                                            data
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
        }

    private fun createProgressNotificationTypeConfig(userWorkoutList: List<UserWorkoutModel>): ProgressNotificationTypeConfig {
        // The calendar starts at the current time. Going back two weeks and then forward one puts
        // the second cutoff one week before now. For example, if now is day 15, the cutoffs are
        // day 1 and day 8.
        val calendar = Calendar.getInstance()
        val now = calendar.time

        calendar.add(Calendar.WEEK_OF_YEAR, -2)
        val twoWeeksAgoTime = calendar.time.time

        calendar.add(Calendar.WEEK_OF_YEAR, 1)
        val oneWeeksAgoTime = calendar.time.time

        // Workouts without a date are dropped, and a date exactly at the cutoff still counts.
        val workoutsAddedLast2Weeks = userWorkoutList.filter {
            it.date != null && (it.date.time >= twoWeeksAgoTime)
        }

        // No progress notification of either kind was shown during the last week
        val canSendNotification =
            preferenceUtil.lastOneWeek5ExercisesNotificationDate < oneWeeksAgoTime
                    && preferenceUtil.lastTwoWeekOver10ExercisesNotificationDate < oneWeeksAgoTime

        // The two-week notification needs more than 10 workouts (so 11 or more) and none of its
        // own kind in the last two weeks. It is checked before the one-week rule, so it wins when
        // both apply.
        if (workoutsAddedLast2Weeks.size > 10
            && preferenceUtil.lastTwoWeekOver10ExercisesNotificationDate < twoWeeksAgoTime
            && canSendNotification
        ) {
            // Storing now blocks both notification kinds for a week, because canSendNotification
            // checks both timestamps.
            preferenceUtil.lastTwoWeekOver10ExercisesNotificationDate = now.time
            return ProgressNotificationTypeConfig(
                ProgressNotificationType.TwoWeekOver10Exercises,
                true,
                now.time
            )
        }

        // Filtering the two-week list is enough, because the one-week cutoff falls later than the
        // two-week one.
        val workoutsAddedInLast1Week = workoutsAddedLast2Weeks.filter {
            it.date != null && (it.date.time >= oneWeeksAgoTime)
        }

        // Exactly 5 workouts in the last week qualifies here, unlike the strict over-10 test
        // above.
        if (workoutsAddedInLast1Week.size >= 5 && canSendNotification) {
            preferenceUtil.lastOneWeek5ExercisesNotificationDate = now.time
            return ProgressNotificationTypeConfig(
                ProgressNotificationType.OneWeek5Exercises,
                true,
                now.time
            )
        }
        // When neither rule fires, the result uses OneWeek5Exercises with the flag false, and no
        // preference is written.
        return ProgressNotificationTypeConfig(
            ProgressNotificationType.OneWeek5Exercises,
            false,
            now.time
        )
    }
}
