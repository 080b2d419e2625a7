/*
 * Loads the onboarding model from the user repository, lets the user edit its group id, and saves
 * it back. loadData must run first: it stores the model and its group id, then publishes a Success
 * state with the progress fraction. setName replaces the group id and republishes the state.
 * saveSelection writes the id into the stored model, saves it, and emits GoToNextScreen on
 * success. Repository Loading and Error results map to the Loading and Failed states.
 */
package com.gartenia.cancerexercise.ui.groupId

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.cancerexercise.ui.myinfo.MyInfoScreens
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.OnboardingModel
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class GroupIdViewModel @Inject constructor(
  private val userRepository: UserRepository,
) : ViewModel() {

  internal var groupId: String? = null
  internal var onBoardingModel: OnboardingModel? = null
  private val _uiState = MutableStateFlow<GroupIdState>(GroupIdState.Loading)
  val uiState: StateFlow<GroupIdState> = _uiState.asStateFlow()

  private val _events = MutableSharedFlow<GroupIdEvents>()
  val events: SharedFlow<GroupIdEvents> = _events.asSharedFlow()

  /**
   * Evaluated on first access and reused for every Success state.
   */
  private val progressValue by lazy {
    MyInfoScreens.getProgressAsFraction(MyInfoScreens.MyInfoScreenEnums.GROUPID)
  }

  fun loadData() {
    viewModelScope.launch(Dispatchers.Default) {
      userRepository.getOnboardingModel().collect {
        when (it) {
          is DataResource.Loading -> _uiState.emit(GroupIdState.Loading)
          is DataResource.Success -> withContext(Dispatchers.Main.immediate) {
            onBoardingModel = it.data
            groupId = it.data.groupID
            updateState()
          }

          is DataResource.Error -> _uiState.emit(GroupIdState.Failed)
        }
      }
    }
  }

  private suspend fun updateState() {
    _uiState.emit(
      GroupIdState.Success(groupId, progressValue)
    )
  }


  fun setName(groupId: String?) {
    // An empty string is stored as null, so "" and null produce the same state.
    this.groupId = groupId?.ifEmpty { null }
    viewModelScope.launch {
      updateState()
    }
  }

  fun saveSelection() {
    viewModelScope.launch(Dispatchers.Default) {
      // Nothing is saved until loadData has delivered the onboarding model
      onBoardingModel?.also {
        val model = it
        // Mutates the stored model in place before saving it.
        it.groupID = groupId
        userRepository.saveOnboardingModel(model).collect {
          when (it) {
            is DataResource.Loading -> _uiState.emit(GroupIdState.Loading)
            is DataResource.Success -> _events.emit(GroupIdEvents.GoToNextScreen)
            is DataResource.Error -> _uiState.emit(GroupIdState.Failed)
          }
        }
      }
    }
  }
}
