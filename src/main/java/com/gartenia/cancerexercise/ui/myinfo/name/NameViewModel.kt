/*
 * Loads the stored onboarding model from the user repository, shows its name, lets the user edit
 * it and writes it back. loadData caches the model and the name, then updateState publishes a
 * Success state with the name and a fixed progress fraction. setName replaces the cached name and
 * publishes again. saveSelection copies the name into the cached model, saves it, and emits a
 * navigation event when the save succeeds. A save only happens after loadData has delivered a
 * model.
 */
package com.gartenia.cancerexercise.ui.myinfo.name

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gartenia.cancerexercise.ui.myinfo.MyInfoScreens
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.OnboardingModel
import com.gartenia.datalayer.repositories.interfacies.UserRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NameViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : ViewModel() {
    /**
     * This is the edit buffer: it stays null until loadData succeeds or setName runs, and it is
     * copied into the model on save.
     */
    private var name: String? = null
    private var onBoardingModel: OnboardingModel? = null

    private val _uiState: MutableStateFlow<NameUIState> = MutableStateFlow(NameUIState.Loading)
    val uiState = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<NameEvents>()
    val events = _events.asSharedFlow()

    /**
     * The value is lazy, so the fraction is computed once, on the first updateState call.
     */
    private val progressValue by lazy {
        MyInfoScreens.getProgressAsFraction(MyInfoScreens.MyInfoScreenEnums.NAME)
    }

    fun loadData() {
        viewModelScope.launch(Dispatchers.Default) {
            userRepository.getOnboardingModel().collect {
                when (it) {
                    is DataResource.Loading -> {
                        _uiState.emit(NameUIState.Loading)
                    }
                    is DataResource.Success -> {
                        onBoardingModel = it.data
                        // A null stored name becomes empty, so the first Success state has
                        // canProgress false.
                        name = it.data.name.orEmpty()
                        updateState()
                    }
                    is DataResource.Error -> {
                        _uiState.emit(NameUIState.Failed)
                    }
                }
            }
        }
    }

    fun setName(name: String?) {
        // Shortened and kept before the launch, so saveSelection never sees an over-long value.
        this.name = name?.take(MAX_NAME_LENGTH)
        viewModelScope.launch {
            updateState()
        }
    }

    private suspend fun updateState() {
        // This trims a name that arrived through loadData: a stored name of 45 characters is cut
        // to its first 40.
        name?.let {
            if (it.length > MAX_NAME_LENGTH) {
                name = it.take(MAX_NAME_LENGTH)
            }
        }
        _uiState.emit(
            NameUIState.Success(
                name = name,
                progressBarValue = progressValue,
            ),
        )
    }

    fun saveSelection() {
        viewModelScope.launch(Dispatchers.Default) {
            // If no model is cached because loadData has not yet succeeded, nothing is saved and
            // no event fires.
            onBoardingModel?.let {
                it.name = name
                userRepository.saveOnboardingModel(it).collect { resource ->
                    when (resource) {
                        is DataResource.Loading -> {
                            _uiState.emit(NameUIState.Loading)
                        }

                        is DataResource.Success -> {
                            // The shared flow has no replay, so the event reaches only the
                            // collectors that are active when it is emitted.
                            _events.emit(NameEvents.GoToNextScreen)
                        }

                        is DataResource.Error -> {
                            _uiState.emit(NameUIState.Failed)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val MAX_NAME_LENGTH = 40
    }
}
