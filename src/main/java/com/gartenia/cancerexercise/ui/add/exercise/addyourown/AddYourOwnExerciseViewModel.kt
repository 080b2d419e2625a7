/*
 * Keeps the state of the add-your-own-exercise screen in one StateFlow and sends one-time results
 * through a separate SharedFlow. Saving a name collects the repository's flow and turns each
 * Loading, Success or Error item into changes of the loading and error flags, and success also
 * emits an event. Every other method copies the state with one field changed inside a coroutine on
 * Dispatchers.Default, so the new value appears only after the call has returned.
 */
package com.gartenia.cancerexercise.ui.add.exercise.addyourown

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserCustomExerciseNameModel
import com.gartenia.datalayer.repositories.interfacies.UserCustomExerciseNameRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddYourOwnExerciseViewModel @Inject constructor(
	private val userCustomExerciseNameRepository: UserCustomExerciseNameRepository
) : ViewModel() {

	private val _uiStateAddYourOwnExercise = MutableStateFlow(
		AddYourOwnExerciseUIState()
	)

	val addYourOwnExerciseUiState: StateFlow<AddYourOwnExerciseUIState> =
		_uiStateAddYourOwnExercise.asStateFlow()

	/**
	 * Created with no replay and no buffer, so emit suspends until current collectors take the
	 * event, and an event emitted while nothing collects is lost rather than delivered later.
	 */
	private val _events = MutableSharedFlow<AddYourOwnExerciseEvents>()
	val events: SharedFlow<AddYourOwnExerciseEvents> = _events.asSharedFlow()


	fun saveCustomExerciseName(exerciseName: String, workoutType: WorkOutType) {
		viewModelScope.launch(Dispatchers.Default) {
			val model =
				UserCustomExerciseNameModel(0, exerciseName, workoutType)
			// Items are handled in the order the repository emits them; for Loading then Success,
			// isLoading goes true, then false, and then the saved event follows.
			userCustomExerciseNameRepository.saveUserCustomExerciseName(model).collect {
				when (it) {
					is DataResource.Loading -> {
						_uiStateAddYourOwnExercise.update { state ->
							state.copy(
								isLoading = true,
							)
						}
					}

					is DataResource.Success -> {
						_uiStateAddYourOwnExercise.update { state ->
							state.copy(
								isLoading = false,
							)
						}
						// Emitted after the state update, so a collector reacting to the event
						// already sees isLoading as false.
						_events.emit(AddYourOwnExerciseEvents.NameSuccessfullySaved)
					}

					is DataResource.Error -> {
						// A failure only sets the flag and sends no event; the flag stays true
						// until resetExerciseSavedError or resetExerciseData clears it.
						_uiStateAddYourOwnExercise.update { state ->
							state.copy(
								isLoading = false,
								exerciseSavedError = true
							)
						}
					}
				}
			}
		}
	}

	fun saveSelectedName(name: String?) {
		viewModelScope.launch(Dispatchers.Default) {
			// update retries its lambda when the state changes concurrently, so updates launched
			// from these methods do not overwrite each other's fields.
			_uiStateAddYourOwnExercise.update {
				it.copy(exerciseName = name)
			}
		}
	}

	fun clearHasReturned() {
		viewModelScope.launch(Dispatchers.Default) {
			_uiStateAddYourOwnExercise.update {
				it.copy(hasReturned = false)
			}
		}
	}


	/**
	 * Sets the flag that clearHasReturned sets back to false.
	 */
	fun updateViewForReturn() {
		viewModelScope.launch(Dispatchers.Default) {
			_uiStateAddYourOwnExercise.update {
				it.copy(hasReturned = true)
			}
		}
	}

	fun setWorkoutCanceled(canceled: Boolean) {
		viewModelScope.launch(Dispatchers.Default) {
			_uiStateAddYourOwnExercise.update {
				it.copy(exerciseCanceled = canceled)
			}
		}
	}

	fun resetExerciseData() {
		viewModelScope.launch(Dispatchers.Default) {
			// Replaces every field with its constructor default, including hasReturned,
			// exerciseCanceled and the error flag.
			_uiStateAddYourOwnExercise.update {
				AddYourOwnExerciseUIState()
			}
		}
	}

	fun resetExerciseSavedError() {
		viewModelScope.launch(Dispatchers.Default) {
			_uiStateAddYourOwnExercise.update { state ->
				state.copy(
					exerciseSavedError = false
				)
			}
		}
	}

	fun setKeyboardVisibility(isVisible: Boolean) {
		viewModelScope.launch(Dispatchers.Default) {
			_uiStateAddYourOwnExercise.update { state ->
				state.copy(
					keyboardVisible = isVisible
				)
			}
		}
	}
}
