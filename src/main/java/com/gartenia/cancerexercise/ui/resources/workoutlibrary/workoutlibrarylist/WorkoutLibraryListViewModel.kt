/*
 * Loads exercise records from the repository and turns each one into a display model with a mapped
 * drawable. It sorts the models by title and publishes them as UI state. After loadData starts
 * collection, each Loading, Success or Error value from the repository becomes the matching UI
 * state, so the screen can go back to Loading if the repository emits again. Clicks go out as
 * one-shot events on a separate shared flow. Both flows are written from viewModelScope
 * coroutines, which stop when the view model is cleared.
 */
package com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist

import androidx.lifecycle.viewModelScope
import com.gartenia.cancerexercise.ui.resources.BaseResourceViewModel
import com.gartenia.cancerexercise.utils.MapExerciseToImage
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.ExerciseProgressionModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import com.gartenia.datalayer.repositories.interfacies.ExerciseDetailsRepository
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
class WorkoutLibraryListViewModel @Inject constructor(
    private val exerciseDetailsRepository: ExerciseDetailsRepository,
    preferenceUtil: PreferenceUtilInterface,
) : BaseResourceViewModel(preferenceUtil) {

    /**
     * Starts as Loading, so collectors see a loading screen before any data arrives; as a
     * StateFlow, emitting a value equal to the current one does not notify collectors again.
     */
    private val _uiState: MutableStateFlow<WorkoutLibraryListUIState> =
        MutableStateFlow(WorkoutLibraryListUIState.Loading)
    val uiState: StateFlow<WorkoutLibraryListUIState> = _uiState.asStateFlow()

    /**
     * Has no replay or buffer, so emit suspends until current subscribers take the event, and
     * collectors that start later never receive past events.
     */
    private val _events: MutableSharedFlow<WorkoutLibraryListEvents> = MutableSharedFlow()
    val events: SharedFlow<WorkoutLibraryListEvents> = _events.asSharedFlow()


    /**
     * Must be called to fill the state; each call launches another collector of the repository
     * flow.
     */
    fun loadData() {

        viewModelScope.launch(Dispatchers.Default) {

            exerciseDetailsRepository.getExerciseDetails().collect {
                when (it) {

                    is DataResource.Loading -> {
                        _uiState.emit(WorkoutLibraryListUIState.Loading)
                    }

                    is DataResource.Success -> {
                        // Only Success carries data, which is converted and sorted before it is
                        // published.
                        createUIModel(it.data)
                    }

                    is DataResource.Error -> {
                        _uiState.emit(WorkoutLibraryListUIState.Failed)
                    }
                }
            }
        }
    }

    /**
     * Builds one model per record in input order, mapping resource title to title and subtitle to
     * body; an empty input gives Success with an empty list, not Failed.
     */
    private suspend fun createUIModel(exerciseDetailList: List<ExerciseProgressionModel>) {
        val workoutDetailDataModelList = mutableListOf<WorkoutDetailsDataModel>().apply {
            exerciseDetailList.forEach {
                add(
                    WorkoutDetailsDataModel(
                        it.resourceImageName,
                        it.resourceTitle,
                        it.resourceSubtitle,
                        it.exerciseName,
                        imageResource = MapExerciseToImage.mapExerciseToImage(it.resourceImageName),
                    )
                )
            }
        }

        // String order is case-sensitive, so "Leg" sorts before "arm" because uppercase letters
        // have lower char codes.
        if(workoutDetailDataModelList.size > 1) workoutDetailDataModelList.sortBy { it.title }

        _uiState.emit(
            WorkoutLibraryListUIState.Success(
                workoutDetailDataModelList.toPersistentList()
            )
        )
    }

    /**
     * The given string becomes the event's exerciseName; emitting inside a coroutine lets emit
     * wait for subscribers without blocking the caller.
     */
    fun itemClicked(resourceTitle: String) {
        viewModelScope.launch(Dispatchers.Default) {
            _events.emit(WorkoutLibraryListEvents.GoToDetailsScreen(resourceTitle))
        }
    }
}
