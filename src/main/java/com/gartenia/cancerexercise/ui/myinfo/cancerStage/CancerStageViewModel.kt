/*
 * Lets the user pick a cancer stage during onboarding and saves it with the rest of the onboarding
 * data. loadData collects the stored onboarding model, keeps it and its stage, and publishes a
 * Success state; setCancerStage changes only the in-memory choice and republishes. saveSelection
 * writes the choice into the kept model and saves it, turning a successful save into a
 * GoToNextScreen event. loadData must deliver a model first, or saving does nothing.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerStage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gartenia.cancerexercise.ui.myinfo.MyInfoScreens
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.CancerStage
import com.gartenia.datalayer.models.OnboardingModel
import com.gartenia.datalayer.repositories.interfacies.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class CancerStageViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Current selection; null until loaded or chosen, which keeps canProgress false.
     */
    private var cancerStage: CancerStage? = null
    /**
     * Set only by loadData; saveSelection needs it.
     */
    private var onboardingModel: OnboardingModel? = null
    private val _uiState: MutableStateFlow<CancerStageUIState> = MutableStateFlow(value = CancerStageUIState.Loading)
    val uiState = _uiState.asStateFlow()

    /**
     * No replay, so the navigation event reaches only collectors active when it is emitted.
     */
    private val _events = MutableSharedFlow<CancerStageEvents>()
    val events = _events.asSharedFlow()

    /**
     * Computed once on first use; the same fraction goes into every Success state.
     */
    private val progressValue: Double by lazy {
        MyInfoScreens.getProgressAsFraction(MyInfoScreens.MyInfoScreenEnums.CANCERSTAGE)
    }

    fun loadData() {
        viewModelScope.launch(context = Dispatchers.Default) {
            userRepository.getOnboardingModel().collect { resource ->
                when (resource) {
                    is DataResource.Loading -> _uiState.emit(value = CancerStageUIState.Loading)
                    is DataResource.Success -> {
                        onboardingModel = resource.data
                        // Each repository Success overwrites any stage the user picked before it
                        // arrived.
                        cancerStage = resource.data.cancerStage
                        updateState()
                    }

                    is DataResource.Error -> _uiState.emit(value = CancerStageUIState.Failure)
                }
            }
        }
    }

    fun setCancerStage(cancerStage: CancerStage) {
        this.cancerStage = cancerStage
        viewModelScope.launch {
            updateState()
        }
    }

    /**
     * Both a loaded model and a chosen stage are required; otherwise nothing happens.
     */
    fun saveSelection() {
        viewModelScope.launch(context = Dispatchers.Default) {
            onboardingModel
                ?.apply {
                    this@CancerStageViewModel.cancerStage?.let {
                        // Writes the selection into the kept model itself before saving it.
                        this.cancerStage = it
                        userRepository.saveOnboardingModel(onboardingModel = this).collect { resource ->
                            when (resource) {
                                is DataResource.Loading -> _uiState.emit(value = CancerStageUIState.Loading)
                                is DataResource.Success -> _events.emit(CancerStageEvents.GoToNextScreen)
                                is DataResource.Error -> _uiState.emit(value = CancerStageUIState.Failure)
                            }
                        }
                    }
                }
        }
    }

    private suspend fun updateState() {
        _uiState.emit(
            value = CancerStageUIState.Success(
                stage = cancerStage,
                progressBarValue = progressValue
            )
        )
    }
}
