/*
 * Turns the repository's stretch-details stream into list-screen state and sends item taps to
 * navigation. loadData collects the repository flow and maps its Loading, Success and Error
 * resources onto the uiState StateFlow, building UI models on success. Taps go through itemClicked
 * into a SharedFlow with no replay. observeUiEvents must already be collecting when a tap arrives,
 * or that event is lost.
 */
package com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchlibrarylist

import androidx.lifecycle.viewModelScope
import com.gartenia.cancerexercise.ui.resources.BaseResourceViewModel
import com.gartenia.cancerexercise.utils.MapStretchToImage
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.StretchDetailModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import com.gartenia.datalayer.repositories.interfacies.StretchDetailsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class StretchLibraryListViewModel @Inject constructor(
  private val stretchDetailsRepository: StretchDetailsRepository,
  preferenceUtil: PreferenceUtilInterface,
) : BaseResourceViewModel(preferenceUtil) {

  /**
   * Starts as Loading, so the screen shows progress before the first repository emission arrives.
   */
  private val _uiState = MutableStateFlow<StretchLibraryListUIState>(StretchLibraryListUIState.Loading)
  val uiState: StateFlow<StretchLibraryListUIState> = _uiState.asStateFlow()

  private val _events = MutableSharedFlow<StretchLibraryListEvents>()
  val events: SharedFlow<StretchLibraryListEvents> = _events.asSharedFlow()



  /**
   * Each call launches another collector on the Default dispatcher, so repeated calls all emit
   * into the same uiState.
   */
  fun loadData() {
    viewModelScope.launch(Dispatchers.Default) {
      stretchDetailsRepository.getStretchDetails().collect {
        when (it) {
          is DataResource.Loading -> _uiState.emit(StretchLibraryListUIState.Loading)
          is DataResource.Success -> createUIModel(it.data)
          is DataResource.Error -> _uiState.emit(StretchLibraryListUIState.Failed)
        }
      }
    }
  }


  /**
   * Each StretchDetailModel becomes one UI model, with name used as both title and resourceTitle.
   * The list is then sorted and emitted as Success. An empty input still yields Success with an
   * empty list.
   */
  private suspend fun createUIModel(stretchDetailList: List<StretchDetailModel>) {
    val dataModelList = mutableListOf<StretchDetailsUIModel>()
    stretchDetailList.forEach { model ->
      StretchDetailsUIModel(
        imageName = model.imageName,
        title = model.name,
        body = model.instructions,
        resourceTitle = model.name,
        imageResource = MapStretchToImage.mapStretchToImage(model.imageName)
      ).also {
        dataModelList.add(it)
      }
    }
    // sortBy is stable and uses String ordering, so "Neck" and "Calf" become "Calf" and "Neck".
    // Capital letters sort before lowercase ones.
    if (dataModelList.size > 1) dataModelList.sortBy { it.title }
    StretchLibraryListUIState.Success(
      dataModelList = dataModelList.toPersistentList()
    ).also { onState ->
      _uiState.emit(onState)
    }
  }

  /**
   * With no active collector, emit returns at once and the event is dropped.
   */
  fun itemClicked(resourceTitle: String) {
    viewModelScope.launch(Dispatchers.Default) {
      _events.emit(StretchLibraryListEvents.GoToDetailsScreen(resourceTitle))
    }
  }

  /**
   * Suspends while collecting: each details request is handed to detailsScreenNavigation.
   */
  suspend fun observeUiEvents(detailsScreenNavigation: (String) -> Unit) {
    // collect on a SharedFlow never completes, so this returns only when the caller's coroutine is
    // cancelled.
    events.collect {
      when (it) {
        is StretchLibraryListEvents.GoToDetailsScreen -> detailsScreenNavigation(it.resourceTitle)
      }
    }
  }

}
