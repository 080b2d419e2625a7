/*
 * Drives the age onboarding screen. loadData collects the stored onboarding model, setName parses
 * the user's input, and saveSelection writes the age back and signals navigation. All three paths
 * publish through uiState, while the one-off GoToNextScreen goes through the separate events flow.
 * The cached model and the parsed age are shared mutable state, so saveSelection acts only after
 * loadData has delivered a Success.
 */
package com.gartenia.cancerexercise.ui.myinfo.age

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
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AgeViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : ViewModel() {

    companion object {
        /**
         * Upper clamp bound used by updateState; the lower bound is 0.
         */
        private const val MAX_AGE = 150
    }

    private val _uiState = MutableStateFlow<AgeUIState>(AgeUIState.Loading)
    val uiState = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<AgeEvents>()
    val events = _events.asSharedFlow()

    /**
     * Fixed for this screen, so it is computed once on first use.
     */
    private val progressValue by lazy {
        MyInfoScreens.getProgressAsFraction(MyInfoScreens.MyInfoScreenEnums.AGE)
    }

    /**
     * Set only by a successful load; saveSelection does nothing while it is null.
     */
    private var onBoardingModel: OnboardingModel? = null

    private var age: Int? = null

    fun loadData() {
        viewModelScope.launch(
            context = Dispatchers.Default
        ) {
            userRepository.getOnboardingModel().collect { resource ->
                when (resource) {
                    is DataResource.Loading -> {
                        _uiState.emit(AgeUIState.Loading)
                    }

                    is DataResource.Success -> {
                        this@AgeViewModel.onBoardingModel = resource.data
                        // A load result replaces any age typed before the repository emitted.
                        this@AgeViewModel.age = resource.data.age
                        updateState()
                    }

                    is DataResource.Error -> {
                        _uiState.emit(AgeUIState.Failed)
                    }
                }
            }
        }
    }

    fun setName(
        age: String?
    ) {
        // Input that is empty or not a plain whole number, such as "12a", " 5" or a value beyond
        // Int range, clears the age, so canProgress turns false.
        if (!age.isNullOrEmpty()) {
            try {
                this.age = age.toInt()
            } catch (_: NumberFormatException) {
                this.age = null
            }
        } else {
            this.age = null
        }
        // updateState suspends on emit, so it must run inside a coroutine; this one uses
        // viewModelScope's main dispatcher.
        viewModelScope.launch {
            updateState()
        }
    }

    fun saveSelection() {
        viewModelScope.launch(
            context = Dispatchers.Default
        ) {
            // The age written is the clamped value from the last updateState call, stored into the
            // cached model in place.
            onBoardingModel?.also { onboardingModel ->
                onboardingModel.age = age
                userRepository.saveOnboardingModel(onboardingModel).collect { resource ->
                    when (resource) {
                        is DataResource.Loading -> {
                            _uiState.emit(AgeUIState.Loading)
                        }

                        is DataResource.Success -> {
                            // With no replay, the event is lost if nothing is collecting events at
                            // that moment, and the screen keeps its last Success state.
                            _events.emit(AgeEvents.GoToNextScreen)
                        }

                        is DataResource.Error -> {
                            _uiState.emit(AgeUIState.Failed)
                        }
                    }
                }
            }
        }
    }

    // Clamps the age to 0..MAX_AGE before publishing it.
    private suspend fun updateState() {
        // The local copy lets the nullable var be smart-cast. Clamping writes back to the field,
        // so "200" is stored as 150 and "-5" as 0, and the emitted text shows the clamped value.
        val age = age
        if (age != null) {
            if (age > MAX_AGE) {
                this.age = MAX_AGE
            } else if (age < 0) {
                this.age = 0
            }
        }
        _uiState.emit(
            AgeUIState.Success(
                age = this.age?.toString(),
                progressBarValue = progressValue,
            )
        )
    }
}
