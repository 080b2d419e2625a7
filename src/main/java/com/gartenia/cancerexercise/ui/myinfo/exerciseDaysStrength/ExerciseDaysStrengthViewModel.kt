/*
 * Backs the screen where the user sets how many days they train for strength, as part of the
 * onboarding data. loadData collects the stored onboarding model, caches it and its day count, and
 * publishes a Success state. setSelection and the plus and minus steps change only the cached
 * count, and each change is republished through updateState, which keeps the count within 0..7 or
 * null. saveSelection writes the count into the cached model, persists it and emits a one-shot
 * navigation event on success, so loadData must have delivered a model first.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseDaysStrength

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gartenia.cancerexercise.ui.myinfo.MyInfoScreens
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.OnboardingModel
import com.gartenia.datalayer.repositories.interfacies.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ExerciseDaysStrengthViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : ViewModel() {
    /**
     * Filled only by loadData; saveSelection does nothing while it is null.
     */
    private var onboardingModel: OnboardingModel? = null
    /**
     * The working selection. It may briefly leave 0..7 until updateState clamps it: for example, 7
     * plus one becomes 8, then 7.
     */
    private var strengthDays: Int? = null
    private val _uiState = MutableStateFlow<ExerciseDaysStrengthUIState>(
        ExerciseDaysStrengthUIState.Loading
    )
    val uiState: StateFlow<ExerciseDaysStrengthUIState> = _uiState.asStateFlow()
    /**
     * With no replay buffer, the navigation event reaches only collectors that are subscribed when
     * it is emitted.
     */
    private val _events = MutableSharedFlow<ExerciseDaysStrengthEvents>()
    val events: SharedFlow<ExerciseDaysStrengthEvents> = _events.asSharedFlow()

    fun loadData() {
        viewModelScope.launch(Dispatchers.Default) {
            // Each emission of the repository flow updates the state, and a later Success replaces
            // any unsaved selection with the stored count.
            userRepository.getOnboardingModel().collect { result ->
                when (result) {
                    is DataResource.Loading -> {
                        _uiState.emit(ExerciseDaysStrengthUIState.Loading)
                    }

                    is DataResource.Success -> {
                        onboardingModel = result.data
                        strengthDays = result.data.daysExercisedForStrength
                        updateState()
                    }

                    is DataResource.Error -> {
                        _uiState.emit(ExerciseDaysStrengthUIState.Failed)
                    }
                }
            }
        }
    }

    /**
     * Fixed fraction for this screen's place in the My Info sequence, computed on first use and
     * reused for every Success state.
     */
    private val progressValue: Double by lazy {
        MyInfoScreens.getProgressAsFraction(MyInfoScreens.MyInfoScreenEnums.DAYSSTRENGTHTRAING)
    }

    fun setSelection(strengthDays: String?) {
        // Empty, null or non-numeric text such as "abc" clears the selection; "9" parses to 9 and
        // is then capped to 7.
        this.strengthDays = if (strengthDays != null && strengthDays.isNotEmpty()) {
            try {
                strengthDays.toInt()
            } catch (e: NumberFormatException) {
                null
            }
        } else {
            null
        }

        viewModelScope.launch {
            updateState()
        }
    }

    fun addOneSelection() {
        // Stepping needs an existing count, so after the selection is cleared neither button has
        // any effect.
        strengthDays?.let {
            strengthDays = it + 1
            viewModelScope.launch {
                updateState()
            }
        }
    }

    fun minusOneSelection() {
        strengthDays?.let {
            // From 0 this gives -1, which updateState turns into null, clearing the selection.
            strengthDays = it - 1
            viewModelScope.launch {
                updateState()
            }
        }
    }

    fun saveSelection() {
        viewModelScope.launch(Dispatchers.Default) {
            // Both the count and a loaded model are required; otherwise the call ends with no
            // state change and no event.
            strengthDays?.let { strengthDays ->
                onboardingModel?.let { onboardingModel ->
                    onboardingModel.daysExercisedForStrength = strengthDays
                    userRepository.saveOnboardingModel(onboardingModel = onboardingModel).collect { result ->
                        when (result) {
                            is DataResource.Loading -> {
                                _uiState.emit(ExerciseDaysStrengthUIState.Loading)
                            }

                            is DataResource.Success -> {
                                _events.emit(ExerciseDaysStrengthEvents.GoToNextExerciseScreen)
                            }

                            is DataResource.Error -> {
                                _uiState.emit(ExerciseDaysStrengthUIState.Failed)
                            }
                        }
                    }
                }
            }
        }
    }

    // Negative values clear the selection, values above 7 are capped at 7.
    private suspend fun updateState() {
        // Clamps the shared field itself, so later steps start from the corrected value.
        val currentStrengthDays = strengthDays
        if (currentStrengthDays != null) {
            if (currentStrengthDays < 0) {
                strengthDays = null
            } else if (currentStrengthDays > 7) {
                strengthDays = 7
            }
        }
        _uiState.emit(
            ExerciseDaysStrengthUIState.Success(
                strengthDays = strengthDays?.toString(),
                progressBarValue = progressValue
            )
        )
    }
}
