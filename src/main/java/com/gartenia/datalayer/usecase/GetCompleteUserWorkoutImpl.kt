/*
 * Builds one stream for a workout id by combining the workout and exercise streams from their
 * repositories. For each latest pair it also looks up the pre-workout fatigue record when one is
 * set. It then reduces the pair to a single DataResource: Loading, then Error, else Success with
 * workout, exercises and optional fatigue.
 */
package com.gartenia.datalayer.usecase

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.CompleteUserWorkoutModel
import com.gartenia.datalayer.models.UserExerciseModel
import com.gartenia.datalayer.models.UserFatigueModel
import com.gartenia.datalayer.models.UserWorkoutModel
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository
import com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class GetCompleteUserWorkoutImpl @Inject constructor(
    private val userWorkoutRepository: UserWorkoutRepository,
    private val userExerciseRepository: UserExerciseRepository,
    private val userFatigueRepository: UserFatigueRepository
    ): GetCompleteUserWorkout {

    /**
     * The repositories are only queried once the returned flow is collected, because both calls
     * sit inside the flow builder.
     */
    override operator fun invoke(workoutId: Int): Flow<DataResource<CompleteUserWorkoutModel>> {
        return flow {
            val workoutsFlow = userWorkoutRepository.getUserWorkoutById(workoutId)
            val execiseFlow = userExerciseRepository.getUserExerciseForWorkout(workoutId)
            // combine waits until both sources have emitted, then re-emits the latest pair
            // whenever either one changes.
            combine(workoutsFlow, execiseFlow) { resourceWorkout, resourceExercise -> Pair(resourceWorkout, resourceExercise)
            }.collect { values ->
                var isError = false
                // The flags are reset for every pair, so a past loading or error state does not
                // carry into the next emission.
                var isLoading = false
                var workout: UserWorkoutModel? = null
                var fatigueModel: UserFatigueModel? = null
                var exercise: List<UserExerciseModel>? = null
                when(val resourceWorkouts = values.first){
                    is DataResource.Success -> {
                        workout = resourceWorkouts.data
                        if(resourceWorkouts.data.preWorkoutFatigueId != null){
                            // Suspends this emission until the fatigue flow completes; a fatigue
                            // lookup that never succeeds leaves the model null rather than failing
                            // the workout.
                            fatigueModel = getFatigueModel(resourceWorkouts.data.preWorkoutFatigueId)
                        }
                    }
                    is DataResource.Loading -> isLoading = true
                    is DataResource.Error -> isError = true
                }
                when(val resourceExercise = values.second){
                    is DataResource.Success -> exercise = resourceExercise.data
                    is DataResource.Loading -> isLoading = true
                    is DataResource.Error -> isError = true
                }
                // Loading takes precedence over errors
                when {
                    isLoading -> emit(DataResource.Loading())
                    isError -> emit(DataResource.Error())
                    // Reached only when neither side is Loading or Error; for example, workout
                    // Success with exercises Success yields Success, while workout Success with
                    // exercises Loading yields Loading.
                    workout != null && exercise != null -> emit(DataResource.Success(
                        CompleteUserWorkoutModel(workout, exercise, fatigueModel)
                    ))
                    else -> emit(DataResource.Error())
                }
            }
        }
    }

    private suspend fun getFatigueModel(fatigueModel: Int): UserFatigueModel? {
        var result: UserFatigueModel? = null
        // Collection runs to the end of the fatigue flow, so a later Success overwrites an earlier
        // one, and Loading or Error values are ignored.
        userFatigueRepository.getUserFatigueById(fatigueModel).collect { resource ->
            when(resource){
                is DataResource.Success -> result = resource.data
                else -> {}
            }
        }
        return result
    }
}
