package com.gartenia.cancerexercise.ui.add.workout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.repositories.interfacies.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * View Model for creating a New Entry (Activity) on the BD
 * @property userRepository
 */
@HiltViewModel
class AddWorkoutViewModel
@Inject constructor(
    private val userRepository: UserRepository) : ViewModel() {

    // flow that give access to the UI with it's current data
    private val _uiState: MutableStateFlow<AddWorkoutUIState> =
        MutableStateFlow(AddWorkoutUIState())
    // Read-only view; only this class changes the state.
    val uiState: StateFlow<AddWorkoutUIState> = _uiState.asStateFlow()

    /**
     * Function to get the data that is necessary
     * for the page. This data is the USER currently selected
     */
    fun loadData() {

        // launch the coroutine and wait for the data
        viewModelScope.launch(Dispatchers.Default) {

            // check the provided value for getting the new data
            userRepository.getUser().collect { state ->
                when (state) {
                    // is loading the data
                    is DataResource.Loading -> {
                        _uiState.update {
                            // Only the flag changes; fields chosen earlier stay as they are.
                            it.copy(isLoading = true)
                        }
                    }
                    // data successfully retrieved
                    is DataResource.Success -> {
                        _uiState.update {
                            // Setting userId can make isAllRequiredInfoSelected true. An earlier
                            // loadingError is cleared here.
                            it.copy(isLoading = false, userDataRetrieved = true, loadingError =  false, userId = state.data.id)
                        }
                    }
                    // failed to load the data
                    is DataResource.Error -> {
                        _uiState.update {
                            // userId and userDataRetrieved keep their last values, so a user
                            // loaded before an error stays selectable.
                            it.copy(isLoading = false, loadingError =  true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Function for getting the date and set the date
     * that is necessary to the UI
     * @param time
     */
    fun parseAndUpdateStateWithDate(time: Long) {

        // wait for the date to be parsed and after that save it to the ui
        viewModelScope.launch(Dispatchers.Default) {
            // Shifts by the local offset so the formatter, which uses the default zone, shows the
            // calendar day the millis carry in UTC. In UTC-5, UTC midnight plus 5 hours is local
            // midnight of the same day.
            val timeMillisUsingUtc = time - TimeZone.getDefault().getOffset(time)
            val date = Date(timeMillisUsingUtc)
            updateStateWithDate(getDisplayDate(date))
        }
    }

    /**
     * Set the date String to the workoutDateDisplayString
     * @param dateDisplayString
     */
    private suspend fun updateStateWithDate(dateDisplayString: String?) {
        // update retries its copy atomically, so setters launched concurrently on Default do not
        // overwrite each other's fields.
        _uiState.update {
            it.copy(workoutDateDisplayString = dateDisplayString)
        }
    }

    /**
     * Update the property workoutType when one is selected the UI
     * @param type
     */
    fun updateStateWithType(type: WorkOutType) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiState.update {
                it.copy(workoutType = type)
            }
        }
    }

    /**
     * Function for getting the information if the Date Picker Should be
     * visible to the user
     * @param show
     */
    fun showDateDialog(show: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            _uiState.update {
                it.copy(showDatePicker = show)
            }
        }
    }

    /**
     * Function to format the date for display
     * @param date
     * @return the formatted date, or null when there is no date
     */
    private suspend fun getDisplayDate(date: Date?): String? =
        if (date != null) {
            // A new formatter each call, because SimpleDateFormat is not thread-safe and this runs
            // on Dispatchers.Default.
            val formatter = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
            formatter.format(date)
        } else {
            // From parseAndUpdateStateWithDate the date is never null, so this branch is not
            // reached there.
            null
        }

    /**
     * Reset the loading error situation from the view
     */
    fun resetLoadingError() {
        viewModelScope.launch(Dispatchers.Default) {
            _uiState.update {
                it.copy(loadingError = false)
            }
        }
    }

    companion object {
        /**
         * Standard date format for the App
         */
        private const val DATE_FORMAT = "MM/dd/yyyy"
    }

}
