/*
 * Keeps the user's gender choice during onboarding and saves it through the user repository.
 * loadData collects the stored onboarding model, caches it and seeds the selection from it, and
 * setSelection then changes that selection. saveSelection writes the selection into the cached
 * model and saves it. Screen state goes out on a StateFlow that starts at Loading, and a
 * successful save sends a navigation event on a SharedFlow. saveSelection needs loadData to have
 * delivered a model first.
 */
package com.gartenia.cancerexercise.ui.myinfo.gender

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gartenia.cancerexercise.ui.myinfo.MyInfoScreens
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.Gender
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

class GenderChoiceViewModel @Inject constructor(

    private val userRepository: UserRepository

): ViewModel() {

    /**
     * Cached by loadData; saveSelection changes and saves this same instance.
     */
    private var onboardingModel: OnboardingModel? = null

    /**
     * Set from the stored model or by setSelection; while it is null, canProgress stays false.
     */
    private var genderSelection: Gender? = null

    private val _uiState: MutableStateFlow<GenderChoiceUIState> = MutableStateFlow(GenderChoiceUIState.GenderChoiceLoading)

    internal val uiState: StateFlow<GenderChoiceUIState> = _uiState
        .asStateFlow()

    fun getUiState(): StateFlow<GenderChoiceUIState> = uiState

    /**
     * It has no replay, so an event emitted while nothing collects is not delivered to a later
     * collector.
     */
    private val _events: MutableSharedFlow<GenderChoiceEvents> = MutableSharedFlow()

    internal val events: SharedFlow<GenderChoiceEvents> = _events
        .asSharedFlow()

    fun getEvents(): SharedFlow<GenderChoiceEvents> = events

    /**
     * Computed once, on the first updateState call.
     */
    private val progressValue: Double by lazy {
        MyInfoScreens.getProgressAsFraction(MyInfoScreens.MyInfoScreenEnums.GENDERCHOICE)
    }

    fun loadData() {

        viewModelScope.launch(Dispatchers.Default) {

            // Runs for as long as the repository flow emits. Each Success replaces the cached
            // model and resets the selection to the stored gender, which overwrites any pick not
            // yet saved.
            userRepository.getOnboardingModel().collect {  dataResource ->

                when (dataResource) {

                    is DataResource.Loading -> {
                        _uiState.emit(GenderChoiceUIState.GenderChoiceLoading)
                    }

                    is DataResource.Success -> {

                        onboardingModel = dataResource.data
                        genderSelection = dataResource.data.gender

                        updateState()
                    }

                    is DataResource.Error -> _uiState.emit(GenderChoiceUIState.GenderChoiceFailed)
                }
            }
        }
    }

    fun setSelection(genderSelection: Gender) {

        this.genderSelection = genderSelection

        viewModelScope.launch {
            updateState()
        }
    }

    fun saveSelection() {
        viewModelScope.launch(Dispatchers.Default) {

            // Does nothing if no gender is chosen or no model has loaded yet.
            genderSelection?.let { gender ->

                onboardingModel?.let { model ->

                    model.gender = gender

                    userRepository.saveOnboardingModel(model).collect { dataResource ->

                        when (dataResource) {

                            is DataResource.Loading -> {
                                _uiState.emit(GenderChoiceUIState.GenderChoiceLoading)
                            }

                            is DataResource.Success -> {
                                _events.emit(GenderChoiceEvents.GoToNextScreen)
                            }

                            is DataResource.Error -> _uiState.emit(GenderChoiceUIState.GenderChoiceFailed)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new Success state from the current selection, so each call shows the latest
     * setSelection or loaded gender.
     */
    private suspend fun updateState() {

        val state = GenderChoiceUIState.GenderChoiceSuccess(genderSelection, progressValue)
        _uiState.emit(state)
    }
}
