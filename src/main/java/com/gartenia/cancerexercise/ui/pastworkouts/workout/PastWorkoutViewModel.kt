/*
 * Holds the state of a screen that shows one past workout with its exercises and lets the user
 * delete that workout. Every change goes through _uiState, and the screen reads it as the
 * read-only uiState flow. loadData collects the workout flow and, after each successful workout
 * result, collects that workout's exercises, so the loading and error flags are shared by both
 * stages. deleteWorkout reads the workout that loadData stored, so a delete can only start once a
 * load has succeeded. The small setters and resets each flip one or two flags that the screen uses
 * for dialogs and navigation.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.workout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository
import com.gartenia.datalayer.usecase.DeleteCompleteUserWorkout
import com.gartenia.datalayer.utils.DateUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Hilt supplies the two repositories and the delete use case, and the view model turns each
 * DataResource result from them into a new copy of the state.
 */
@HiltViewModel
class PastWorkoutViewModel @Inject constructor(
    private val userWorkoutRepository: UserWorkoutRepository,
    private val userExerciseRepository: UserExerciseRepository,
    private val deleteCompleteUserWorkout: DeleteCompleteUserWorkout
) : ViewModel() {

    /**
     * Starts from the default PastWorkoutUIState, and resetWorkoutData is the only place that
     * replaces the state wholesale instead of copying it.
     */
    private val _uiState = MutableStateFlow(PastWorkoutUIState())
    val uiState = _uiState.asStateFlow()

    fun loadData(workoutID: Int) {
        // Collection runs on the Default dispatcher until viewModelScope is cleared or the workout
        // flow completes, and each call launches one more collector.
        viewModelScope.launch(Dispatchers.Default) {
            // update retries its lambda if the state changed meanwhile, so a setter running on
            // another thread keeps its change.
            userWorkoutRepository.getUserWorkoutById(workoutID).collect { response ->
                when (response) {
                    is DataResource.Loading -> {
                        // Loading only raises the flag and keeps whatever workout and exercises
                        // the state already holds.
                        _uiState.update {
                            it.copy(
                                isLoading = true
                            )
                        }
                    }

                    is DataResource.Error -> {
                        // A failed load clears the workout and the exercise list, so no earlier
                        // data stays on screen behind the error dialog.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                loadingError = true,
                                workout = null,
                                exercises = persistentListOf(),
                            )
                        }
                    }

                    is DataResource.Success -> {
                        // Here response.data is read without a null check, while the exercise
                        // result below falls back to an empty list when its data is null.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                loadingError = false,
                                workoutDateDisplayString = DateUtil.formatDateShort(response.data.date),
                                workout = response.data
                            )
                        }

                        // Exercises are loaded once the workout itself has been loaded
                        userExerciseRepository.getUserExerciseForWorkout(workoutID)
                            .collect { exerciseResponse ->
                                when (exerciseResponse) {
                                    is DataResource.Loading -> {
                                        // Because the exercise flow is collected inside the
                                        // workout collector, the next workout emission is not
                                        // handled until this inner flow completes, and isLoading
                                        // goes up again for the exercise stage even though workout
                                        // is already set.
                                        _uiState.update {
                                            it.copy(
                                                isLoading = true,
                                            )
                                        }
                                    }

                                    is DataResource.Error -> {
                                        // An exercise failure keeps the loaded workout and clears
                                        // only the exercise list.
                                        _uiState.update {
                                            it.copy(
                                                isLoading = false,
                                                loadingError = true,
                                                exercises = persistentListOf(),
                                            )
                                        }
                                    }

                                    is DataResource.Success -> {
                                        // A successful result with null data gives the screen an
                                        // empty persistent list, so a workout without exercise
                                        // data shows no rows instead of failing.
                                        _uiState.update {
                                            it.copy(
                                                isLoading = false,
                                                loadingError = false,
                                                exercises = exerciseResponse.data?.toPersistentList()
                                                    ?: persistentListOf()
                                            )
                                        }
                                    }
                                }

                            }
                    }
                }
            }
        }
    }

    /**
     * Deletes the loaded workout and reports progress through the loading and delete-error flags.
     * workoutDeleted is set only on success.
     */
    fun deleteWorkout() {
        viewModelScope.launch(Dispatchers.Default) {
            // The workout comes from the last successful loadData result, so if none has arrived
            // yet or a load error cleared it, the null branch below reports a delete error instead
            // of calling the use case.
            val workout = _uiState.value.workout
            // A loaded workout goes to the same delete flow whether or not changesMade is set,
            // because the two delete branches hold the same code and only a missing workout takes
            // a different path.
            if (workout != null && !_uiState.value.changesMade) {
                deleteCompleteUserWorkout(
                    workoutId = workout.id
                ).collect { value ->
                    when (value) {
                        is DataResource.Error -> {
                            // An error leaves workoutDeleted untouched, so the screen stays on
                            // this workout and can show the error.
                            _uiState.update {
                                it.copy(
                                    workoutDeletedError = true,
                                    isLoading = false,
                                )
                            }
                        }

                        is DataResource.Loading -> {
                            _uiState.update {
                                it.copy(
                                    isLoading = true,
                                )
                            }
                        }

                        is DataResource.Success -> {
                            // Success also clears any earlier delete error, and workoutDeleted
                            // then stays true, since only resetWorkoutData replaces it.
                            _uiState.update {
                                it.copy(
                                    workoutDeletedError = false,
                                    isLoading = false,
                                    workoutDeleted = true,
                                )
                            }

                        }
                    }
                }
            } else if (workout == null) {
                // With no workout there is nothing to delete, so the error flag is set directly
                // and isLoading is cleared without any Loading step.
                _uiState.update {
                    it.copy(
                        workoutDeletedError = true,
                        isLoading = false,
                    )
                }
            } else {
                deleteCompleteUserWorkout(
                    workoutId = workout.id
                ).collect { value ->
                    when (value) {
                        is DataResource.Error -> {
                            _uiState.update {
                                it.copy(
                                    workoutDeletedError = true,
                                    isLoading = false,
                                )
                            }
                        }

                        is DataResource.Loading -> {
                            _uiState.update {
                                it.copy(
                                    isLoading = true,
                                )
                            }
                        }

                        is DataResource.Success -> {
                            _uiState.update {
                                it.copy(
                                    workoutDeletedError = false,
                                    isLoading = false,
                                    workoutDeleted = true,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun setWorkoutCanceled(canceled: Boolean) {
        // Like the other setters, this launches a coroutine and returns at once, so uiState can
        // still show the old value right after the call.
        viewModelScope.launch(Dispatchers.Default) {
            _uiState.update {
                it.copy(
                    workoutCanceled = canceled
                )
            }
        }
    }

    /**
     * Stores the back-navigation flag that the screen passes in, and nothing else in this view
     * model reads or changes it.
     */
    fun setBackNavAfterChanges(set: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiState.update {
                it.copy(
                    backNavAfterChanges = set
                )
            }
        }
    }

    /**
     * Opens or closes the delete confirmation. It also clears the delete error, so dismissing that
     * error goes through here.
     */
    fun setDeleteSelected(deleteSelected: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiState.update {
                it.copy(
                    isDeleting = deleteSelected,
                    workoutDeletedError = false
                )
            }
        }
    }

    /**
     * Clears only workoutUpdatedError and leaves loadingError and workoutDeletedError as they are.
     */
    fun resetWorkoutUpdatedError() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiState.update {
                it.copy(
                    workoutUpdatedError = false
                )
            }
        }
    }

    /**
     * Dismisses the load error without touching workout or exercises. After a workout failure the
     * screen therefore stays empty, while after an exercise failure the workout stays shown with
     * no exercises.
     */
    fun resetWorkoutLoadingError() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiState.update {
                it.copy(
                    loadingError = false,
                )
            }
        }
    }

    /**
     * Replaces the whole state, not a copy. Every flag, including changesMade, goes back to its
     * default, and only hasNavigated is set, so the screen does not navigate back a second time.
     */
    fun resetWorkoutData() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiState.value = PastWorkoutUIState(hasNavigated = true)
        }
    }
}
