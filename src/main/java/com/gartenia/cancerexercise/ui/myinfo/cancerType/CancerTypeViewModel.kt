/*
 * Drives the cancer-type screen: loadData collects the stored onboarding model, caches it with its
 * cancer type and publishes a Success state listing every CancerType with this screen's progress
 * fraction. setCancerType changes the cached choice by index and republishes it. saveSelection
 * writes the choice into the cached model and saves it through the repository. Loading and Error
 * results from either flow replace uiState, while a successful save is reported once through
 * events.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerType

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.cancerexercise.ui.myinfo.MyInfoScreens
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.CancerType
import com.gartenia.datalayer.models.OnboardingModel
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class CancerTypeViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Both stay null until the first Success from loadData, and saveSelection does nothing unless
     * both are set.
     */
    private var cancerType: CancerType? = null
    private var onboardingModel: OnboardingModel? = null

    private val _uiState = MutableStateFlow<CancerTypeUIState>(CancerTypeUIState.Loading)
    val uiState: StateFlow<CancerTypeUIState> = _uiState.asStateFlow()
    /**
     * This flow has no replay, so a navigation event emitted while nothing collects is dropped
     * rather than kept for a later collector.
     */
    private val _events = MutableSharedFlow<CancerTypeEvents>()
    val events: SharedFlow<CancerTypeEvents> = _events.asSharedFlow()

    /**
     * This is computed once, on the first updateState call.
     */
    private val progressValue by lazy { MyInfoScreens.getProgressAsFraction(MyInfoScreens.MyInfoScreenEnums.CANCERTYPE) }

    fun loadData() {
        viewModelScope.launch(Dispatchers.Default) {
            userRepository.getOnboardingModel().collect { result ->
                when (result) {
                    is DataResource.Loading -> _uiState.emit(CancerTypeUIState.Loading)
                    is DataResource.Success -> {
                        onboardingModel = result.data
                        cancerType = result.data.cancerType
                        updateState()
                    }

                    is DataResource.Error -> _uiState.emit(CancerTypeUIState.Error)
                }
            }
        }
    }

    fun setCancerType(cancerType: Int) {
        // This expects a zero-based index into CancerType.entries; for example, 0 picks the first
        // entry, and an index outside the list throws.
        this.cancerType = CancerType.entries[cancerType]
        viewModelScope.launch { updateState() }
    }

    fun saveSelection() {
        viewModelScope.launch(Dispatchers.Default) {
            onboardingModel?.let { model ->
                cancerType?.let {
                    // This changes the cached model in place, so the choice stays on it even if
                    // the save fails.
                    model.cancerType = it
                    userRepository.saveOnboardingModel(model).collect { result ->
                        when (result) {
                            is DataResource.Loading -> _uiState.emit(CancerTypeUIState.Loading)
                            is DataResource.Success -> _events.emit(CancerTypeEvents.GoToNextScreen)
                            is DataResource.Error -> _uiState.emit(CancerTypeUIState.Error)
                        }
                    }
                }
            }
        }
    }

    private suspend fun updateState() {
        _uiState.emit(
            CancerTypeUIState.Success(
                cancerType = cancerType,
                cancerTypeList = CancerType.entries.toPersistentList(),
                progressBarValue = progressValue,
            )
        )
    }

}
