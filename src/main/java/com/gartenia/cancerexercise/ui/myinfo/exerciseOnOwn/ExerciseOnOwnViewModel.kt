/*
 * Drives the exercise-on-own onboarding step. loadData streams the onboarding model from the
 * repository into UI state. acceptExerciseProgram marks that model confirmed and saves the user;
 * after a successful save it fetches the user and sends the onboarding-complete event. Every
 * Success state is rebuilt by updateState from the shared showModal flag and a fixed progress
 * fraction, so a change to the flag reaches the screen only after updateState runs. Navigation
 * goes out as one-off events on a separate flow.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.cancerexercise.ui.myinfo.MyInfoScreens
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.ProgramConfirmation
import com.gartenia.datalayer.events.EventsUtil
import com.gartenia.datalayer.models.OnboardingModel
import com.gartenia.datalayer.preferences.PreferencesUtil
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ExerciseOnOwnViewModel
@Inject
constructor(
    private val userRepository: UserRepository,
    private val preferencesUtil: PreferencesUtil) : ViewModel() {

    // Cached from the last successful load; while it is null, acceptExerciseProgram does nothing.
    private var onboardingModel: OnboardingModel? = null

    // Read by updateState, so callers set it before re-emitting the state.
    private var showModal : Boolean = false

    private val _uiState: MutableStateFlow<ExerciseOnOwnUIState> = MutableStateFlow(ExerciseOnOwnUIState.Loading)
    val uiState: StateFlow<ExerciseOnOwnUIState> = _uiState.asStateFlow()

    // With no replay, a GoToNextScreen emitted while nothing is collecting is dropped.
    private val _events: MutableSharedFlow<ExerciseOnOwnEvents> = MutableSharedFlow()
    val events: SharedFlow<ExerciseOnOwnEvents> = _events.asSharedFlow()

    // Computed once on first use, then reused unchanged in every Success state.
    private val progressValue by lazy { MyInfoScreens.getProgressAsFraction(MyInfoScreens.MyInfoScreenEnums.EXERCISEONOWN) }

    /** Collects the onboarding model and publishes the matching UI state **/
    fun loadData() {

        viewModelScope.launch(Dispatchers.Default) {

            userRepository.getOnboardingModel().collect() {
                when(it) {

                    is DataResource.Loading -> {

                        this@ExerciseOnOwnViewModel._uiState.emit(ExerciseOnOwnUIState.Loading)

                    }

                    is DataResource.Success-> {

                        onboardingModel = it.data

                        updateState()

                    }

                    is DataResource.Error -> {

                        this@ExerciseOnOwnViewModel._uiState.emit(ExerciseOnOwnUIState.Failed)

                    }

                }

            }

        }

    }


    fun acceptExerciseProgram() {

        onboardingModel?.let { model ->

            viewModelScope.launch(Dispatchers.Default) {

                // The modal is shown before the save starts, and the Error branch below leaves it
                // showing.
                showModal = true

                updateState()

                // Set on the cached model instance, which is then passed to the repository.
                model.programConfirmation = ProgramConfirmation.Confirmed

                userRepository.createOrUpdateUser(model, preferencesUtil.uuid).collect {

                    when(it) {

                        is DataResource.Error -> {

                            // do nothing

                        }
                        is DataResource.Loading -> {

                            updateState()

                        }
                        is DataResource.Success -> {

                            /** User is safely created **/
                            preferencesUtil.userCreated = true

                            // Nested collect: it runs once per Success emission of the outer save
                            // flow.
                            userRepository.getUser().collect {

                                if (it is DataResource.Success) {
                                    /** Send onboarding event complete **/
                                    EventsUtil.sendOnboardingCompleteEvent(userModel = it.data, uuid = preferencesUtil.uuid)

                                }

                                // Runs on every getUser emission, not only on success.
                                updateState()

                            }


                        }
                    }

                }

            }

        }

    }

    fun dismissModal() {

        showModal = false

        viewModelScope.launch(Dispatchers.Default) {

            updateState()

        }

    }

    fun takeMeToMyPlanClicked() {

        showModal = false

        viewModelScope.launch(Dispatchers.Default) {

            updateState()

            // The state with the modal closed is emitted before the navigation event is sent.
            _events.emit(ExerciseOnOwnEvents.GoToNextScreen)

        }

    }

    private suspend fun updateState() {

        _uiState.emit(ExerciseOnOwnUIState.Success(showModal = showModal, progressBarValue = progressValue))

    }

}
