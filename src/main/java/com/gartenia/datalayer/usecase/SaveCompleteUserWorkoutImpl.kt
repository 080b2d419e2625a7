package com.gartenia.datalayer.usecase

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.events.EventsUtil
import com.gartenia.datalayer.models.CompleteUserWorkoutModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository
import com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveCompleteUserWorkoutImpl @Inject constructor(
    private val userWorkoutRepository: UserWorkoutRepository,
    private val userExerciseRepository: UserExerciseRepository,
    private val userFatigueRepository: UserFatigueRepository,
    private val preferencesUtil: PreferenceUtilInterface
) : SaveCompleteUserWorkout {

    /* Save the given Completed Workout in this order:
     *   - First the pre-workout fatigue
     *   - Then the workout
     *   - Finally the Exercises
     */
    override fun invoke(model: CompleteUserWorkoutModel): Flow<DataResource<Int>> = flow {
        // Collectors may see several results, because a fatigue Error can be followed by the
        // workout's own Success or Error.
        emit(DataResource.Loading())

        // Start with the existing fatigue ID, replaced by the saved one if the save succeeds
        var fatigueModelId = model.userPreWorkoutFatigueModel?.id ?: 0

        // Only save the user fatigue data if there is pre-workout data
        model.userPreWorkoutFatigueModel?.let { fatigueModel ->
            // Create the flow to save the fatigue model
            val saveFatigueFlow = userFatigueRepository.saveUserFatigue(fatigueModel)
            // Confirm this flow was successful before we try to save the workout
            saveFatigueFlow.collect {
                when (it) {
                    is DataResource.Success -> {
                        // On Error the ID keeps its earlier value, and the workout save below
                        // still runs.
                        fatigueModelId = it.data
                    }
                    is DataResource.Error -> emit(
                        DataResource.Error(
                            it.throwable,
                            it.code
                        )
                    )
                    else -> {}
                }
            }
        }

        // Only a positive ID replaces the workout's fatigue link; with 0, model.userWorkout is
        // saved unchanged.
        val workoutToSave =
            if (fatigueModelId > 0) model.userWorkout.copy(preWorkoutFatigueId = fatigueModelId) else model.userWorkout
        // Establish the flow to save the workout
        val saveWorkoutFlow = userWorkoutRepository.saveUserWorkout(workoutToSave)
        // Start the flow and begin taking action on it
        saveWorkoutFlow.collect {
            when (it) {
                // Save the workout to use it's ID for the child table saves
                is DataResource.Success -> {
                    val id = it.data
                    // This is reset for each Success the workout flow emits, so each Success
                    // reruns every exercise save.
                    var didHaveError = false

                    // Loop through each completed set and add the workout's ID to it, then save the exercise
                    model.userExercisesForWorkout.forEach { exercise ->
                        // create the copy of the exercise model
                        val exerciseToSave = exercise.copy(workoutId = id)

                        // create the flow to save the user exercise model
                        val saveUserExerciseFlow =
                            userExerciseRepository.saveUserExercise(exerciseToSave)

                        // Record whether saving this exercise failed
                        saveUserExerciseFlow.collect {
                            // Only Error counts as a failure; Loading and any other state are
                            // ignored.
                            when (it) {
                                is DataResource.Success -> {
                                    // do nothing
                                }
                                is DataResource.Error -> {
                                    // The loop continues, so the remaining exercises are still
                                    // saved.
                                    didHaveError = true
                                }
                                else -> {
                                    // do nothing
                                }
                            }
                        }
                    }

                    // An empty exercise list leaves this false, so the workout reports Success.
                    if (!didHaveError) {

                        // Report the completed workout
                        val isGuest = preferencesUtil.uuid
                        // Without pre-workout data, the event reports a fatigue of 0.
                        val fatigueValue = model.userPreWorkoutFatigueModel?.value ?: 0
                        // The event is sent only when every exercise save finished without an
                        // Error.
                        EventsUtil.sendWorkoutCompleteEvent(
                            completeUserWorkoutModel = model.copy(userWorkout = workoutToSave.copy(id = id)),
                            uuid = isGuest,
                            preWorkoutFatigue = fatigueValue
                        )

                        // emit successful at the end of the loop
                        emit(DataResource.Success(id))
                    } else {

                        // Emit an error if there were any errors in the sets.
                        emit(DataResource.Error())
                    }
                }
                is DataResource.Error -> emit(DataResource.Error(it.throwable, it.code))
                else -> {

                    // do nothing
                }
            }
        }
    }
}
