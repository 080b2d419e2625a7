/*
 * Turns an exercise progression from the repository into the state shown by the workout detail
 * screen. loadData collects the repository flow on the Default dispatcher, mapping loading and
 * error results straight to states, while a success result is rebuilt into a list of level
 * entries. createUIModel snapshots that list with the selected tab into a Success state.
 * setSelectedTabIndex stores the tab and re-emits from the cached list, and the list is guarded by
 * its own lock because these coroutines can run on different threads.
 */
package com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutdetail

import androidx.lifecycle.viewModelScope

import com.gartenia.cancerexercise.ui.exercise.common.WorkoutDetail
import com.gartenia.cancerexercise.ui.resources.BaseResourceViewModel
import com.gartenia.cancerexercise.utils.MapExerciseToImage
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.events.EventsUtil
import com.gartenia.datalayer.models.ExerciseProgressionModel
import com.gartenia.datalayer.preferences.PreferencesUtil
import com.gartenia.datalayer.repositories.interfacies.ExerciseDetailsRepository

import javax.inject.Inject

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * preferencesUtil is only forwarded to the base class, and the inherited preferenceUtil supplies
 * the user uuid for events.
 */
class WorkoutDetailViewModel @Inject constructor(
    private val exerciseDetailsRepository: ExerciseDetailsRepository,
    preferencesUtil: PreferencesUtil
) : BaseResourceViewModel(preferencesUtil) {

    /**
     * Not checked against the number of entries in the list.
     */
    private var selectedTabIndex = 0

    /**
     * Starts as Loading so the screen shows progress before the first repository result arrives.
     */
    private val _uiState = MutableStateFlow<WorkoutDetailUIState>(WorkoutDetailUIState.Loading)
    val uiState: StateFlow<WorkoutDetailUIState> = _uiState.asStateFlow()

    /**
     * Holds the entries from the last successful result so a tab change can re-emit without a new
     * fetch; it is read and written only inside synchronized blocks.
     */
    private val workoutDetailsList = mutableListOf<WorkoutDetail>()

    /**
     * Fetches the detail again only to read its title; each Success in the flow sends one viewed
     * event, while Loading and Error results are ignored.
     */
    override fun sendResourceViewedEvent(resourceId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            exerciseDetailsRepository.getExerciseDetail(resourceId).collect { result ->
                when (result) {
                    is DataResource.Success -> {
                        EventsUtil.sendResourceViewedEvent(
                            result.data.resourceTitle,
                            preferenceUtil.uuid
                        )
                    }

                    else -> { /* no-op */
                    }
                }
            }
        }
    }

    /**
     * Each call launches a new collector, and every emission replaces the state, for example
     * Loading followed by Success.
     */
    fun loadData(exerciseName: String) {
        viewModelScope.launch(Dispatchers.Default) {
            exerciseDetailsRepository.getExerciseDetail(
                exerciseName
            ).collect { result ->
                when (result) {
                    is DataResource.Loading -> {
                        _uiState.emit(WorkoutDetailUIState.Loading)
                    }

                    is DataResource.Success -> {
                        // The state is not emitted here; the list is rebuilt first and then
                        // published through createUIModel.
                        createWorkoutDetailList(result.data)
                    }

                    is DataResource.Error -> {
                        _uiState.emit(WorkoutDetailUIState.Failed)
                    }
                }
            }
        }
    }

    /**
     * Beginner is always added, and intermediate and advanced only when non-null, in that fixed
     * order; a model with beginner and advanced only yields Beginner at index 0 and Advanced at
     * index 1.
     */
    private suspend fun createWorkoutDetailList(dataModel: ExerciseProgressionModel) {
        synchronized(workoutDetailsList) {
            // Clearing first stops a reload from appending to the previous result's entries.
            workoutDetailsList.clear()

            workoutDetailsList += WorkoutDetail(
                tabLabel = "Beginner",
                title = dataModel.beginner.name,
                description = dataModel.beginner.onInstructions,
                imageResource = MapExerciseToImage.mapExerciseToImage(dataModel.beginner.imageName)
            )

            val intermediate = dataModel.intermediate
            if (intermediate != null) {
                workoutDetailsList += WorkoutDetail(
                    tabLabel = "Intermediate",
                    title = intermediate.name,
                    description = intermediate.onInstructions,
                    imageResource = MapExerciseToImage.mapExerciseToImage(intermediate.imageName)
                )
            }
            val advanced = dataModel.advanced
            if (advanced != null) {
                workoutDetailsList += WorkoutDetail(
                    tabLabel = "Advanced",
                    title = advanced.name,
                    description = advanced.onInstructions,
                    imageResource = MapExerciseToImage.mapExerciseToImage(advanced.imageName)
                )
            }
        }

        // Called after the lock is released, because emit suspends and a suspension point is not
        // allowed inside synchronized.
        createUIModel()

    }

    private suspend fun createUIModel() {
        // Copying under the lock means a later clear or rebuild cannot change a state that was
        // already emitted.
        val details = synchronized(workoutDetailsList) { workoutDetailsList.toPersistentList() }
        _uiState.emit(
            WorkoutDetailUIState.Success(
                selectedTab = selectedTabIndex,
                workoutDetails = details
            )
        )
    }

    /**
     * Re-emits Success from the cached list without querying the repository, so before any
     * successful load it emits an empty list.
     */
    fun setSelectedTabIndex(selectedTab: Int) {

        selectedTabIndex = selectedTab

        viewModelScope.launch(Dispatchers.Default) {
            createUIModel()
        }

    }
}
