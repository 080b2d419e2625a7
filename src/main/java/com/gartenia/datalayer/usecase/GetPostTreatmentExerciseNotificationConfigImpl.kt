/*
 * Decides whether a post-treatment exercise reminder should be scheduled, and for when. invoke
 * watches the user flow. For each successful user it collects getTreatmentAndWorkoutList, which
 * combines the treatment dates with that user's workouts and maps the pair to Success, Error or
 * Loading. Only when both sources succeed does createPostTreatmentExerciseNotificationConfig build
 * the config from the latest past treatment and any workout after it.
 */
package com.gartenia.datalayer.usecase

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserModel
import com.gartenia.datalayer.models.UserWorkoutModel
import com.gartenia.datalayer.models.configs.PostTreatmentExerciseNotificationConfig
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class GetPostTreatmentExerciseNotificationConfigImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val getAllTreatmentDates: GetAllTreatmentDates,
    private val userWorkoutRepository: UserWorkoutRepository
) : GetPostTreatmentExerciseNotificationConfig {

    companion object {
        /**
         * Number of days added to the latest past treatment to get the reminder time.
         */
        const val DAYS_AFTER_TREATMENT_NOTIFICATION = 3
    }

    override operator fun invoke(): Flow<DataResource<PostTreatmentExerciseNotificationConfig>> =
        flow {
            val userResource = userRepository.getUser()
            // Because collect suspends, the next user emission is handled only after the nested
            // flow for the previous Success has completed.
            userResource.collect { dataResource ->
                when (dataResource) {
                    is DataResource.Error -> emit(DataResource.Error())
                    is DataResource.Loading -> emit(DataResource.Loading())
                    is DataResource.Success -> {
                        getTreatmentAndWorkoutList(dataResource.data).collect { postTreatmentNotificationConfigResource ->
                            emit(postTreatmentNotificationConfigResource)
                        }
                    }
                }
            }
        }

    fun getTreatmentAndWorkoutList(user: UserModel): Flow<DataResource<PostTreatmentExerciseNotificationConfig>> =
        flow {
            // combine first emits once both sources have emitted, then again on each new value
            // from either, pairing the latest value of each.
            combine(
                getAllTreatmentDates.invoke(),
                userWorkoutRepository.getUserWorkoutForUser(user.id)
            ) { treatments, workouts ->
                return@combine Pair(treatments, workouts)
            }.collect {
                val treatments = it.first
                val workouts = it.second
                val treatmentDateResource = treatments
                val workoutDateResource = workouts
                // Success requires both sides to succeed, and an Error on either side wins over
                // Loading. Any other mix reports Loading, and a null workout list counts as empty.
                if (treatmentDateResource is DataResource.Success && workoutDateResource is DataResource.Success) {
                    emit(
                        DataResource.Success(
                            createPostTreatmentExerciseNotificationConfig(
                                treatmentDateResource.data,
                                workoutDateResource.data ?: listOf()
                            )
                        )
                    )
                } else if (treatmentDateResource is DataResource.Error || workoutDateResource is DataResource.Error) {
                    emit(DataResource.Error())
                } else {
                    emit(DataResource.Loading())
                }
            }
        }

    internal fun createPostTreatmentExerciseNotificationConfig(
        treatmentDates: List<Date>,
        userExercises: List<UserWorkoutModel>
    ): PostTreatmentExerciseNotificationConfig {
        val today = Calendar.getInstance().time
        // With no treatments there is nothing to follow up, so no reminder is scheduled. The date
        // is simply the current time in epoch milliseconds.
        if (treatmentDates.isEmpty()) return PostTreatmentExerciseNotificationConfig(
            shouldScheduleNotification = false,
            nextNotificationDate = today.time
        )
        // Most recent treatment before today; stays today when there is none
        var lastPastDate = today
        treatmentDates.forEach { treatment ->
            if (treatment < today && (lastPastDate == today || treatment > lastPastDate)) lastPastDate = treatment
        }

        var exercisePerformed = false
        // Dates compare to the millisecond, so a workout later on the same day as the treatment
        // counts as done after it.
        userExercises.forEach { exercise ->
            if (exercise.date != null && exercise.date!! > lastPastDate) exercisePerformed = true
        }

        if (exercisePerformed) return PostTreatmentExerciseNotificationConfig(
            shouldScheduleNotification = false,
            nextNotificationDate = lastPastDate.time
        )
        // Example: treatments on the 1st and 5th, with today the 10th, give lastPastDate the 5th.
        // With no workout after that, the reminder falls on the 8th at the treatment's time of
        // day.
        val specialDate = Calendar.getInstance()
        specialDate.time = lastPastDate
        specialDate.add(Calendar.DAY_OF_WEEK, DAYS_AFTER_TREATMENT_NOTIFICATION)
        return PostTreatmentExerciseNotificationConfig(
            shouldScheduleNotification = true,
            nextNotificationDate = specialDate.time.time
        )
    }
}
