/*
 * Holds the state for a screen that lists and deletes the user's own exercise names for one
 * workout type, and exposes it as a read-only StateFlow. loadData records the workout type and
 * collects the repository's name list into that state. Deletion happens in two steps:
 * setExerciseDeleted stores the pending item, then deleteExerciseName removes it and reloads using
 * the stored workout type. Every update runs in viewModelScope on Dispatchers.Default.
 */
package com.gartenia.cancerexercise.ui.add.exercise.editexercises

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.entities.UserCustomExerciseNameEntity
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserCustomExerciseNameModel
import com.gartenia.datalayer.repositories.interfacies.UserCustomExerciseNameRepository
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class EditExercisesViewModel @Inject constructor(
    private val userCustomExerciseNameRepository: UserCustomExerciseNameRepository
) : ViewModel() {

    private val _uiStateEditExercises = MutableStateFlow(EditExercisesUIState())

    val editExercisesUIState: StateFlow<EditExercisesUIState> = _uiStateEditExercises.asStateFlow()

    fun loadData(workOutType: WorkOutType) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateEditExercises.update { it.copy(workOutType = workOutType) }

            // The when covers Error, Loading and Success. Error sets loadingError, Loading sets
            // isLoading, and each emission from the flow updates the state again.
            userCustomExerciseNameRepository.getUserMadeExerciseNamesOnly(workOutType).collect {
                when (it) {
                    is DataResource.Error ->  _uiStateEditExercises.update {edit -> edit.copy(isLoading = false, loadingError = true) }
                    is DataResource.Loading ->  _uiStateEditExercises.update {edit -> edit.copy(isLoading = true) }
                    is DataResource.Success -> {
                        // Sorts names ascending, so a list of Squat and Curl is stored as Curl,
                        // Squat. Null data becomes an empty list.
                        _uiStateEditExercises.update {edit -> edit.copy(isLoading = false, savedUserExerciseNames = it.data?.sortedBy { it.name }?.toPersistentList() ?: persistentListOf()) }
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless setExerciseDeleted has stored a non-null item.
     */
    fun deleteExerciseName() {
        if (_uiStateEditExercises.value.exerciseToDelete != null) {
            viewModelScope.launch(Dispatchers.Default) {
                // The entity carries only the stored id, name and numeric workout type value.
                val entity = UserCustomExerciseNameEntity(_uiStateEditExercises.value.exerciseToDelete?.id ?: 0, _uiStateEditExercises.value.exerciseToDelete?.name ?: "", _uiStateEditExercises.value.exerciseToDelete?.workoutType?.value ?: 0)
                userCustomExerciseNameRepository.deleteUserCustomExerciseName(entity).collect {
                    when (it) {
                        is DataResource.Error ->  _uiStateEditExercises.update { edit -> edit.copy(isLoading = false, exerciseDeletedError = true, exerciseToDelete = null) }
                        is DataResource.Loading ->  _uiStateEditExercises.update { edit -> edit.copy(isLoading = true) }
                        is DataResource.Success -> {
                            // Clearing exerciseToDelete on both success and error means another
                            // deletion needs a fresh setExerciseDeleted call.
                            _uiStateEditExercises.update { edit -> edit.copy(isLoading = false, exerciseToDelete = null) }
                            // Reloads by starting a new loadData collection for the workout type
                            // saved by the earlier loadData call.
                            loadData(_uiStateEditExercises.value.workOutType)
                        }
                    }
                }
            }
        }
    }

    /**
     * Passing null clears the pending deletion.
     */
    fun setExerciseDeleted(userCustomExerciseNameModel: UserCustomExerciseNameModel?) {
        viewModelScope.launch(Dispatchers.Default ) {
            _uiStateEditExercises.update { edit -> edit.copy(exerciseToDelete = userCustomExerciseNameModel) }
        }
    }

    /**
     * Clears both error flags and the pending deletion together.
     */
    fun resetErrors() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiStateEditExercises.update { edit -> edit.copy(loadingError = false, exerciseDeletedError = false, exerciseToDelete = null) }
        }
    }
}
