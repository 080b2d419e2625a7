package com.gartenia.cancerexercise.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.cancerexercise.managers.AppUsageNotificationsManagerInterface
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.preferences.PreferencesUtil
import com.gartenia.datalayer.repositories.interfacies.ExerciseDetailsRepository
import com.gartenia.datalayer.repositories.interfacies.StretchDetailsRepository
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Main activity viewModel that handles the state of the app startup
 */
@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val preferencesUtil: PreferencesUtil,
    private val userRepository: UserRepository,
    private val exerciseDetailsRepository: ExerciseDetailsRepository,
    private val stretchDetailsRepository: StretchDetailsRepository,
    private val appUsageNotificationsManagerInterface: AppUsageNotificationsManagerInterface
) : ViewModel() {

    /**
     * Stays as constructed until shouldShowOnboard has finished collecting the user flow; only
     * then is isLoading set to false.
     */
    private val _state =
        MutableStateFlow(MainActivityState())
    val state = _state.asStateFlow()

    fun loadData() {
        viewModelScope.launch(Dispatchers.Default) {
            // generate uuid if missing
            if (preferencesUtil.uuid.isEmpty()) {
                // Must be stored before shouldShowOnboard runs, because that step copies this uuid
                // into the saved user.
                preferencesUtil.uuid = UUID.randomUUID().toString()
            }

            // Suspends until the user flow completes, so if that flow never completes, the alarm
            // reset and preload below never run.
            shouldShowOnboard() // check if it should show onboard
            appUsageNotificationsManagerInterface.resetAlarms() // reset notification alarms on every load
            preloadDataInToCaches()
        }
    }

    /**
     * checks if app should show onboard screens
     */
    private suspend fun shouldShowOnboard() {
        // update user object
        userRepository.getUser().collect {
            // Error and Loading emissions are ignored; the onboarding state is still updated once
            // the flow ends.
            when (it) {
                // a user without an id gets the stored uuid
                is DataResource.Success -> {
                    if (it.data.userId.isEmpty()) {
                        val user = it.data.copy(userId = preferencesUtil.uuid)
                        // Collected inline so the save finishes before the next user emission is
                        // handled.
                        userRepository.saveUser(user).collect()
                    }
                }
                is DataResource.Error -> {
                }
                is DataResource.Loading -> {
                }
            }
        }

        // update state according to preference utils
        _state.update { it.copy(isLoading = false, shouldShowOnBoarding = !preferencesUtil.userCreated) }
    }

    /**
     * preload exercise and stretch details in to caches
     */
    private suspend fun preloadDataInToCaches() {
        // A separate coroutine, so loadData does not wait on it; stretch details load only after
        // exercise details finish.
        viewModelScope.launch(Dispatchers.Default) {
            exerciseDetailsRepository.getExerciseDetails().collect()
            stretchDetailsRepository.getStretchDetails().collect()
        }
    }
}
