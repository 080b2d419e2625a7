package com.gartenia.cancerexercise.ui.myinfo.cancerExerciseWarning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.cancerexercise.ui.myinfo.MyInfoScreens
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.OnboardingModel
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// MARK: - CancerExerciseWarning ViewModel
/**
 * ViewModel for the Cancer Exercise Warning Screen
 * Manages the state and business logic for the Cancer Exercise Warning screen
 */
class CancerExerciseWarningViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * UI State for the Cancer Exercise Warning screen
     * This holds the current state of the screen (loading, success, failure)
     */
    private val _uiState =
        MutableStateFlow<CancerExerciseWarningUIState>(CancerExerciseWarningUIState.Loading)
    val uiState: StateFlow<CancerExerciseWarningUIState> = _uiState.asStateFlow()

    /**
     * One time events for the Cancer Exercise Warning screen
     * This holds the one time events for the Cancer Exercise Warning screen
     */
    private val _events: MutableSharedFlow<CancerExerciseWarningEvents> =
        MutableSharedFlow()
    val events: SharedFlow<CancerExerciseWarningEvents> = _events.asSharedFlow()

    private var onboardingModel: OnboardingModel? = null

    private var isFromDashboard: Boolean = false

    private var showCongratsModal: Boolean = false

    private var saveJob: Job? = null
    /**
     * Computed on first use and then reused by every Success state.
     */
    private val progressValue: Double by lazy {
        MyInfoScreens.getProgressAsFraction(MyInfoScreens.MyInfoScreenEnums.CANCEREEXERCISEWARNING)
    }

    /**
     * Loads the onboarding model data from the repository
     * When you call the method it make a request to the repository to get the onboarding model
     * Setup get all the data from the onboarding model
     * @param isFromDashboard Whether the screen was opened from the dashboard
     */
    fun loadData(isFromDashboard: Boolean = false) {
        this.isFromDashboard = isFromDashboard
        // Cleared before loading so a reload starts without the congrats modal, even if it was
        // showing.
        showCongratsModal = false
        viewModelScope.launch(Dispatchers.Default) {
            userRepository.getOnboardingModel().collect(collector = { dataResource ->
                when (dataResource) {
                    is DataResource.Loading -> {
                        _uiState.emit(CancerExerciseWarningUIState.Loading)
                    }

                    is DataResource.Error -> {
                        _uiState.emit(CancerExerciseWarningUIState.Failure)
                    }

                    is DataResource.Success -> {
                        // saveProgress does nothing until this has been set.
                        onboardingModel = dataResource.data
                        updateState()
                    }
                }
            })
        }
    }

    /**
     * StateFlow ignores a value equal to the current one, so re-emitting an unchanged Success
     * notifies no collector.
     */
    private suspend fun updateState() {
        _uiState.emit(
            CancerExerciseWarningUIState.Success(
                progressBarValue = progressValue,
                showCongratsModal = showCongratsModal
            )
        )
    }

    /**
     * Saves progress and navigates to the next screen or shows the congrats modal
     * based on the navigation source
     * If the screen was not opened from the dashboard, it saves the model and navigates to the next screen
     * If the screen was opened from the dashboard, it saves the model and shows the congrats modal
     * Does nothing while the onboarding model has not been loaded
     */
    fun saveProgress() {
        if (saveJob?.isActive == true) return
        saveJob = viewModelScope.launch(Dispatchers.Default) {
            // A null model means no data has loaded yet. The call then ends without changing state
            // or sending an event.
            onboardingModel?.let { model ->
                userRepository.saveOnboardingModel(model).collect(collector = { dataResource ->
                    when (dataResource) {
                        is DataResource.Loading -> {
                            // Replaces Success while saving. The modal flag stays in its field and
                            // comes back with the next updateState.
                            _uiState.emit(CancerExerciseWarningUIState.Loading)
                        }

                        is DataResource.Success -> {
                            // Reads the flag set by the latest loadData call.
                            if (isFromDashboard) {
                                showCongratsModal = true
                                updateState()
                            } else {
                                _events.emit(CancerExerciseWarningEvents.GoToNextScreen)
                            }
                        }

                        is DataResource.Error -> {
                            _uiState.emit(CancerExerciseWarningUIState.Failure)
                        }
                    }
                })
            }
        }
    }

    fun dismissModal() {
        // Cleared before emitting so the new Success carries false.
        showCongratsModal = false
        viewModelScope.launch(Dispatchers.Default) {
            updateState()
        }
    }
}
