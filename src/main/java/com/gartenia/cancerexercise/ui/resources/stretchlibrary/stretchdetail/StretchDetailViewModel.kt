/*
 * Turns one stretch's repository data into screen state and reports that it was viewed. loadData
 * collects the repository flow on the Default dispatcher and maps each Loading, Success or Error
 * emission onto uiState, which holds Loading before any collection starts. A Success becomes the
 * model's name, instructions and an image resource id looked up from its image name.
 * sendResourceViewedEvent runs its own separate query against the same repository and sends one
 * viewed event per Success emission.
 */
package com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchdetail

import androidx.lifecycle.viewModelScope

import com.gartenia.cancerexercise.ui.resources.BaseResourceViewModel
import com.gartenia.cancerexercise.utils.MapStretchToImage
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.events.EventsUtil
import com.gartenia.datalayer.models.StretchDetailModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import com.gartenia.datalayer.repositories.interfacies.StretchDetailsRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class StretchDetailViewModel @Inject constructor(
    private val stretchDetailsRepository: StretchDetailsRepository,
    preferenceUtil: PreferenceUtilInterface
) : BaseResourceViewModel(preferenceUtil) {

    private val _uiState = MutableStateFlow<StretchDetailUIState>(StretchDetailUIState.Loading)
    /**
     * Read-only view for the UI; only this class writes through _uiState.
     */
    val uiState: StateFlow<StretchDetailUIState> = _uiState.asStateFlow()

    fun loadData(resourceTitle: String) {
        // Each call starts another collector that lives until the ViewModel scope is cancelled, so
        // calling twice leaves two flows writing to the same state.
        viewModelScope.launch(Dispatchers.Default) {
            stretchDetailsRepository.getStretchDetail(resourceTitle)
                .collect {
                    when (it) {
                        is DataResource.Loading -> {
                            _uiState.emit(StretchDetailUIState.Loading)
                        }

                        is DataResource.Success -> {
                            createUIModel(it.data)
                        }

                        is DataResource.Error -> {
                            _uiState.emit(StretchDetailUIState.Failed)
                        }
                    }
                }
        }
    }

    private suspend fun createUIModel(dataModel: StretchDetailModel) {
        _uiState.emit(
            StretchDetailUIState.Success(
                dataModel.name,
                dataModel.instructions,
                MapStretchToImage.mapStretchToImage(dataModel.imageName)
            )
        )
    }

    /**
     * Looks the stretch up with resourceId through the same call that loadData feeds a title, and
     * reports the loaded name rather than the id, together with the uuid held in preferenceUtil.
     */
    override fun sendResourceViewedEvent(resourceId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            stretchDetailsRepository.getStretchDetail(resourceId).collect {
                if (it is DataResource.Success) {
                    EventsUtil.sendResourceViewedEvent(it.data.name, preferenceUtil.uuid)
                }
            }
        }
    }
}
