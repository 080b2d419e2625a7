/*
 * Deletes a user workout together with its fatigue records and exercises, reporting progress as a
 * Flow of DataResource. invoke looks the workout up by id, forwards Error and Loading, and on
 * Success passes the model to deleteItems, whose emissions it relays through emitAll. deleteItems
 * removes the fatigue entries, then the workout's exercises, then the workout itself, in that
 * order, because each inner flow is collected to completion before the next step starts.
 */
package com.gartenia.datalayer.usecase

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.events.EventsUtil
import com.gartenia.datalayer.models.UserWorkoutModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository
import com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class DeleteCompleteUserWorkoutImpl @Inject constructor(
    private val userWorkoutRepository: UserWorkoutRepository,
    private val userExerciseRepository: UserExerciseRepository,
    private val userFatigueRepository: UserFatigueRepository,
    private val preferencesUtil: PreferenceUtilInterface) : DeleteCompleteUserWorkout {

    override fun invoke(workoutId: Int): Flow<DataResource<Unit>> = flow {
        // Every Success from the lookup starts a full deletion pass.
        getWorkout(workoutId).collect { status->
            when(status) {
                is DataResource.Error -> { emit(DataResource.Error(status.throwable, status.code)) }
                is DataResource.Loading -> { emit(DataResource.Loading()) }
                is DataResource.Success -> {emitAll(deleteItems(status.data)) }
            }
        }
    }

    internal suspend fun deleteItems(workoutModel: UserWorkoutModel): Flow<DataResource<Unit>> = flow {
        // Loading is emitted at most once across all deletion steps
        var sentLoading = false

        // A null pre-workout fatigue id means there is nothing to delete.
        if (workoutModel.preWorkoutFatigueId != null) {
            if (!sentLoading) {
                emit(DataResource.Loading())
                sentLoading = true
            }
            // The bare collect() runs the delete to completion and discards its results, so
            // fatigue delete errors never reach the caller.
            userFatigueRepository.deleteUserFatigue(workoutModel.preWorkoutFatigueId!!).collect()
        }

        // The post-workout id is checked with > 0 instead, so 0 or a negative id skips this
        // delete.
        if (workoutModel.postWorkoutFatigueId > 0) {
            if (!sentLoading) {
                emit(DataResource.Loading())
                sentLoading = true
            }
            userFatigueRepository.deleteUserFatigue(workoutModel.postWorkoutFatigueId).collect()
        }

        // Errors while listing exercises are ignored, and the workout delete still runs.
        userExerciseRepository.getUserExerciseForWorkout(workoutModel.id).collect {
            when (it) {
                is DataResource.Error -> { }
                is DataResource.Loading -> { if (!sentLoading) { emit(DataResource.Loading())
                    sentLoading = true} }
                is DataResource.Success -> {
                    // Null data ends handling of this emission only; later steps still run.
                    val data = it.data ?: return@collect
                    if (!sentLoading) {
                        emit(DataResource.Loading())
                        sentLoading = true
                    }

                    // Exercises are deleted one at a time, and their results are discarded.
                    data.forEach { model -> userExerciseRepository.deleteExercise(model).collect() }
                }
            }
        }

        // This is the only step whose Error is forwarded to the caller.
        userWorkoutRepository.deleteWorkout(workoutModel).collect { status->
            when(status) {
                is DataResource.Error -> { emit(DataResource.Error(status.throwable, status.code)) }
                is DataResource.Loading -> { if (!sentLoading) { emit(DataResource.Loading())
                    sentLoading = true }
                }
                is DataResource.Success -> {
                    // The delete event goes out with the stored uuid before Success is emitted.
                    EventsUtil.sendWorkoutDeleteEvent(workoutModel, preferencesUtil.uuid)
                    emit(DataResource.Success(Unit)) }
            }
        }
    }

    /**
     * Re-emits every status of the repository lookup unchanged.
     */
    private suspend fun getWorkout(workoutId: Int): Flow<DataResource<UserWorkoutModel>> = flow {
        userWorkoutRepository.getUserWorkoutById(workoutId).collect {
            emit(it)
        }
    }
}
