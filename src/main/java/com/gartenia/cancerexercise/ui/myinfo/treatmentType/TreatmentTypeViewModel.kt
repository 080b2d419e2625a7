/*
 * Loads the stored onboarding model, lets the user choose a cancer treatment type, and saves that
 * choice back, publishing screen state on a StateFlow and one-off navigation on a SharedFlow.
 * loadData must run first: saveSelection does nothing until a successful load has filled
 * onboardingModel and a treatment type is set. Every Success state is built by updateState from
 * the shared fields treatmentType and showCongratsModal, so each action changes a field and then
 * republishes. After a save, the chosen type picks a warning, the cardio exercise, treatment
 * details or, from the dashboard, a congratulations modal.
 */
package com.gartenia.cancerexercise.ui.myinfo.treatmentType

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.cancerexercise.ui.myinfo.MyInfoScreens
import com.gartenia.cancerexercise.ui.myinfo.treatmentType.TreatmentTypeEvents.GoToExerciseCardio
import com.gartenia.cancerexercise.ui.myinfo.treatmentType.TreatmentTypeEvents.GoToTreatmentDetails
import com.gartenia.cancerexercise.ui.myinfo.treatmentType.TreatmentTypeEvents.GoToWarning
import com.gartenia.cancerexercise.ui.myinfo.treatmentType.TreatmentTypeUIState.Failure
import com.gartenia.cancerexercise.ui.myinfo.treatmentType.TreatmentTypeUIState.Loading
import com.gartenia.cancerexercise.ui.myinfo.treatmentType.TreatmentTypeUIState.Success
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.TreatmentType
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
class TreatmentTypeViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow<TreatmentTypeUIState>(Loading)
    val uiState: StateFlow<TreatmentTypeUIState> = _uiState.asStateFlow()

    /**
     * No replay or buffer is configured, so emit suspends until current collectors take the event,
     * and an event emitted while nothing collects is lost.
     */
    private val _events = MutableSharedFlow<TreatmentTypeEvents>()
    val events: SharedFlow<TreatmentTypeEvents> = _events.asSharedFlow()

    private var treatmentType: TreatmentType? = null
    /**
     * Becomes true only after a successful save from the dashboard; loadData and dismissModal
     * reset it.
     */
    private var showCongratsModal = false
    private var isFromDashboard = false
    private var onboardingModel: OnboardingModel? = null

    /**
     * Computed once, on the first published Success, from this screen's position in the MyInfo
     * sequence.
     */
    private val progressValue by lazy {
        MyInfoScreens.getProgressAsFraction(
            screenEnum = MyInfoScreens.MyInfoScreenEnums.CANCERTREATMENTTYPE
        )
    }

    /**
     * Each call launches another collector and clears the modal flag, so the state published after
     * loading shows the modal closed.
     */
    fun loadData(isFromDashboard: Boolean = false){
        viewModelScope.launch(Dispatchers.Default){
            showCongratsModal = false
            this@TreatmentTypeViewModel.isFromDashboard = isFromDashboard

            userRepository.getOnboardingModel().collect{ result ->
                when(result){
                    is DataResource.Loading -> _uiState.emit(Loading)
                    is DataResource.Success -> {
                        onboardingModel = result.data
                        // Seeds the selection from the stored value, which may be null, so the
                        // screen opens on the saved choice.
                        treatmentType = result.data.treatmentType
                        updateState()
                    }
                    is DataResource.Error -> {
                        _uiState.emit(Failure)
                    }
                }
            }
        }
    }

    /**
     * Only changes memory; nothing is persisted until saveSelection runs.
     */
    fun setTreatmentType(newTreatmentType: TreatmentType){
        viewModelScope.launch {
            treatmentType = newTreatmentType
            updateState()
        }
    }

    private suspend fun updateState(){
        _uiState.emit(
            Success(
                treatmentType = treatmentType,
                progressBarValue = progressValue,
                showCongratsModal = showCongratsModal
        ))
    }

    fun saveSelection(){
        viewModelScope.launch(Dispatchers.Default) {
            // Without a loaded model or a chosen type, the call does nothing.
            onboardingModel?.let { onboardingModel ->
            treatmentType?.let{ treatmentType->

                onboardingModel.treatmentType = treatmentType

                userRepository.saveOnboardingModel(onboardingModel).collect{result->
                    when(result){
                        is DataResource.Loading -> _uiState.emit(Loading)
                        is DataResource.Success -> {
                            // For example, JustHadSurgery leads to the warning, None or
                            // InHormoneTherapy ends this flow, and any other type asks for
                            // treatment details.
                            when(treatmentType){
                                TreatmentType.JustHadSurgery -> {
                                    _events.emit(GoToWarning(isFromDashboard))
                                }
                                TreatmentType.None, TreatmentType.InHormoneTherapy -> {
                                    // A dashboard visit has no next onboarding step, so the modal
                                    // is shown in place of navigation.
                                    if(isFromDashboard){
                                        showCongratsModal = true
                                        updateState()
                                    }else {
                                        _events.emit(GoToExerciseCardio)
                                    }
                                }
                                else -> {
                                    _events.emit(GoToTreatmentDetails(isFromDashboard))
                                }
                            }
                        }
                        is DataResource.Error -> _uiState.emit(Failure)
                    }
                }
            }
        }
        }
    }

    /**
     * Republishes Success with the modal hidden and the current selection kept.
     */
    fun dismissModal(){
        viewModelScope.launch(Dispatchers.Default) {
            showCongratsModal = false
            updateState()
        }
    }


}
