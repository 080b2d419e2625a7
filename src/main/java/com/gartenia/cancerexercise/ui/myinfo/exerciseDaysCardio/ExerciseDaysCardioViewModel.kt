/*
 * Holds the number of days of aerobic exercise chosen on an onboarding screen and publishes it as
 * UI state. loadData should run first: it reads the onboarding model from the repository and seeds
 * the count from it. setSelection, addOneSelection and minusOneSelection change the private count
 * and then re-emit state through updateState, which clamps it. saveSelection writes the count back
 * into the loaded model and, on a successful save, emits a navigation event.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseDaysCardio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gartenia.cancerexercise.ui.myinfo.MyInfoScreens
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.OnboardingModel
import com.gartenia.datalayer.repositories.interfacies.UserRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ExerciseDaysCardioViewModel @Inject constructor(private val userRepository: UserRepository) :
    ViewModel() {
    /// Sealed UI Model for the screen
    private val _uiState = MutableStateFlow<ExerciseDaysCardioUIState>(ExerciseDaysCardioUIState.Loading)
    /**
     * Starts as Loading until loadData or a selection change emits a Success.
     */
    val uiState: StateFlow<ExerciseDaysCardioUIState> = _uiState.asStateFlow()

    /// Events
    private val _events = MutableSharedFlow<ExerciseDaysCardioEvents>()
    /**
     * With no replay, GoToNextScreen reaches only collectors that are active when it is emitted.
     */
    val events: SharedFlow<ExerciseDaysCardioEvents> = _events.asSharedFlow()

    /// var local data
    private var onboardingModel: OnboardingModel? = null
    /**
     * Working count shown on screen; null means no selection, and updateState keeps it between 0
     * and 7.
     */
    private var cardioDays: Int? = null

    /// Progress Bar
    private val progressValue: Double by lazy {
        // Computed once, on the first updateState call, then sent unchanged with every Success.
        MyInfoScreens.getProgressAsFraction(MyInfoScreens.MyInfoScreenEnums.DAYSHEARTRATEINCREASE)
    }

    //region All the interactions that the view needs to do

    fun loadData() {
        viewModelScope.launch(Dispatchers.Default) {
            // Each repository response replaces the state, and a Success seeds the count from the
            // stored model.
            userRepository.getOnboardingModel().collect { response ->
                when(response) {
                    is DataResource.Loading -> _uiState.emit(ExerciseDaysCardioUIState.Loading)
                    is DataResource.Success -> {
                        onboardingModel = response.data
                        cardioDays = response.data.daysExercisedForAerobic
                        updateState()
                    }
                    is DataResource.Error -> _uiState.emit(ExerciseDaysCardioUIState.Failed)
                }
            }
        }
    }
    fun setSelection(cardioDays: String?) {
        if (!cardioDays.isNullOrEmpty()) {
            try {
                // Non-numeric text such as "abc" throws and clears the selection; "12" parses and
                // is later capped to 7 by updateState.
                this.cardioDays = cardioDays.toInt()
            } catch (ignored: NumberFormatException) {
                this.cardioDays = null
            }
        } else {
            this.cardioDays = null
        }
        viewModelScope.launch {
            updateState()
        }
    }

    fun addOneSelection() {
        // Does nothing while no count is selected; from 7 the new value 8 is capped back to 7.
        this.cardioDays?.apply {
            this@ExerciseDaysCardioViewModel.cardioDays = this + 1
            viewModelScope.launch {
                updateState()
            }
        }
    }

    fun minusOneSelection() {
        // From 0 the count becomes -1, which updateState turns into no selection.
        this.cardioDays?.apply {
            this@ExerciseDaysCardioViewModel.cardioDays = this - 1
            viewModelScope.launch {
                updateState()
            }
        }
    }

    fun saveSelection() {
        viewModelScope.launch(Dispatchers.Default) {
            // Saves only when both a count and a loaded model exist; otherwise the coroutine ends
            // without emitting anything.
            this@ExerciseDaysCardioViewModel.cardioDays?.apply {
                // The count is written into the loaded model object itself before that object is
                // passed to the repository.
                onboardingModel?.
                    also { it.daysExercisedForAerobic = this }?.
                        apply {
                            // A successful save emits the navigation event instead of a new UI
                            // state.
                            userRepository.saveOnboardingModel(this).collect{ response ->
                                when(response) {
                                    is DataResource.Loading -> _uiState.emit(ExerciseDaysCardioUIState.Loading)
                                    is DataResource.Success -> _events.emit(ExerciseDaysCardioEvents.GoToNextScreen)
                                    is DataResource.Error -> _uiState.emit(ExerciseDaysCardioUIState.Failed)
                                }
                            }
                    }
            }
        }
    }
    //endregion

    //region Extra set up
    private suspend fun updateState() {
        // Negative values clear the selection, values above 7 are capped at 7
        cardioDays?.apply {
            if (this < 0) cardioDays = null
            else if (this > 7) cardioDays = 7
        }
        // Emits the clamped count as text, or null when none is selected, which makes canProgress
        // false.
        _uiState.emit(
            ExerciseDaysCardioUIState.Success(
                cardioDays = cardioDays?.toString(),
                progressBarValue = progressValue
            )
        )
    }
    //endregion
}
