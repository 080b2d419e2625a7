/*
 * Loads one user workout by id and exposes its loading state, error flag and formatted date to the
 * saved-workout screen. loadData collects the repository's flow on a background dispatcher and
 * folds each emitted DataResource into one state flow through atomic update calls, so the screen
 * only reads uiState. Loading, success and error each change only the fields they concern, so an
 * error leaves a date shown earlier in place. resetWorkoutLoadingError clears the error flag alone
 * and leaves the loading flag and date as they are.
 */
package com.gartenia.cancerexercise.ui.add.saved

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class WorkoutSavedViewModel @Inject constructor(private val userWorkoutRepository: UserWorkoutRepository) : ViewModel() {

    private val _uiState = MutableStateFlow(WorkoutSavedUIState())
    val uiState: StateFlow<WorkoutSavedUIState> = _uiState.asStateFlow()

    fun loadData(workoutId: Int) {
        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared, and every
        // emission updates the state, not just the first.
        viewModelScope.launch(Dispatchers.Default) {
            userWorkoutRepository.getUserWorkoutById(workoutId).collect {
                when (it) {
                    is DataResource.Loading -> _uiState.update { currentState ->
                        currentState.copy(
                            isLoading = true
                        )
                    }
                    is DataResource.Success -> {
                        // A null workout date yields null, so the screen receives no date string
                        // instead of a formatted placeholder.
                        val dateDisplayString = getDisplayDate(it.data.date)
                        _uiState.update { currentState ->
                            currentState.copy(
                                isLoading = false,
                                loadingError = false,
                                workoutDateDisplayString = dateDisplayString
                            )
                        }
                    }
                    is DataResource.Error -> _uiState.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            loadingError = true
                        )
                    }
                }
            }
        }
    }

    private suspend fun getDisplayDate(date: Date?): String? {
        return date?.let {
            // A new formatter per call means no SimpleDateFormat instance, which is not
            // thread-safe, is shared between coroutines; month and day come out as two digits.
            val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
            dateFormat.format(it)
        }
    }

    fun resetWorkoutLoadingError() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiState.update { currentState -> currentState.copy(loadingError = false) }
        }
    }

    companion object {
        private const val DATE_FORMAT = "MM/dd/yyyy"
    }
}
