/*
 * Holds the user's treatment frequency and next and last treatment dates for a my-info screen: it
 * loads them from the repository's onboarding model, lets the UI change them and open or close the
 * date dialogs, then writes them back. Each mutator changes private fields and then calls
 * updateState, which rebuilds a full Success snapshot from those fields. loadData has to run
 * first, because saveSelection does nothing until a Success has stored onboardingModel and a
 * frequency is set. The isFromDashboard flag given to loadData picks the save path: a user update
 * with a congrats modal, or an onboarding save with a navigation event.
 */
package com.gartenia.cancerexercise.ui.myinfo.treatmentTime

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.cancerexercise.ui.myinfo.MyInfoScreens
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.TreatmentFrequency
import com.gartenia.datalayer.events.EventsUtil
import com.gartenia.datalayer.models.OnboardingModel
import com.gartenia.datalayer.preferences.PreferencesUtil
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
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
class TreatmentTimeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val preferencesUtil: PreferencesUtil,
) :
    ViewModel() {
    
    /**
     * Set only by loadData and read only by saveSelection to pick its save path.
     */
    private var isFromDashboard: Boolean = false
    
    private val _uiState: MutableStateFlow<TreatmentTimeUIState> =
        MutableStateFlow(TreatmentTimeUIState.Loading)
    val uiState: StateFlow<TreatmentTimeUIState> = _uiState.asStateFlow()
    
    /**
     * Has no replay or buffer, so an event emitted while nobody is collecting is dropped and not
     * delivered later.
     */
    private val _events: MutableSharedFlow<TreatmentTimeEvents> = MutableSharedFlow()
    val events: SharedFlow<TreatmentTimeEvents> = _events.asSharedFlow()
    
    /**
     * Every TreatmentFrequency constant in declaration order, sent whole as the list of choices.
     */
    private val treatmentFrequencyList = TreatmentFrequency.entries
    private var treatmentFrequency: TreatmentFrequency? = null
    private var treatmentEndDate: Date? = null
    private var onboardingModel: OnboardingModel? = null
    private var treatmentStartDate: Date? = null
    /**
     * Formatted strings are cached next to the dates so updateState never formats; loadData and
     * the two date setters keep each pair in step.
     */
    private var treatmentStartDateDisplayString: String? = null
    private var treatmentEndDateDisplayString: String? = null
    private var showCongratsModal = false
    private var showNextDateDialog = false
    private var showLastDateDialog = false
    
    
    companion object {
        /**
         * Abbreviated month, comma, unpadded day, comma, four-digit year, with month names taken
         * from the device locale.
         */
        private const val DATE_FORMAT = "MMM, d, yyyy"
    }
    
    fun loadData(isFromDashboard: Boolean = false) {
        // Each call starts another collector. Every Success from the repository overwrites any
        // local edits with the stored values, so a later emission replaces unsaved choices.
        viewModelScope.launch(Dispatchers.Default) {
            this@TreatmentTimeViewModel.isFromDashboard = isFromDashboard
            showCongratsModal = false
            userRepository.getOnboardingModel().collect { onboardingModelDataResource ->
                when (onboardingModelDataResource) {
                    is DataResource.Loading -> {
                        _uiState.emit(TreatmentTimeUIState.Loading)
                    }
                    
                    is DataResource.Success -> {
                        onboardingModel = onboardingModelDataResource.data
                        treatmentFrequency = onboardingModelDataResource.data.treatmentFrequency
                        // The model's treatmentNextDate is what the screen calls the start date,
                        // and saveSelection writes it back to the same field.
                        treatmentStartDate = onboardingModelDataResource.data.treatmentNextDate
                        treatmentEndDate = onboardingModelDataResource.data.treatmentEndDate
                        
                        // A null date leaves its display string null instead of formatting
                        // anything.
                        treatmentStartDateDisplayString = treatmentStartDate?.let {
                            convertTreatmentDateToDisplayString(it)
                        }
                        treatmentEndDateDisplayString = treatmentEndDate?.let {
                            convertTreatmentDateToDisplayString(it)
                        }
                        updateState()
                    }
                    
                    is DataResource.Error -> {
                        // The cached fields are kept, so the next updateState shows Success again
                        // with the earlier values.
                        _uiState.emit(TreatmentTimeUIState.Failure)
                    }
                }
            }
        }
    }
    
    
    fun setTreatmentFrequency(newTreatmentFrequency: TreatmentFrequency) {
        // Uses viewModelScope's default dispatcher, unlike the date setters, which run on Default.
        viewModelScope.launch {
            treatmentFrequency = newTreatmentFrequency
            updateState()
        }
    }
    
    fun setTreatmentNextDate(time: Long) {
        viewModelScope.launch(Dispatchers.Default) {
            // Shift by the local zone offset so the picked day stays the same locally
            val timeZoneOffset = TimeZone.getDefault().getOffset(time)
            // Example: at UTC+2 the offset is 7,200,000 ms, so a time at 00:00 UTC becomes 22:00
            // UTC the day before, which is 00:00 local on the picked day. The offset is taken at
            // that instant, so daylight saving on that day is included.
            val date = Date(time - timeZoneOffset)
            val formatter = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
            treatmentStartDateDisplayString = formatter.format(date)
            treatmentStartDate = date
            // Closes the dialog in the same emission that shows the new date.
            showNextDateDialog = false
            updateState()
        }
    }
    
    private fun convertTreatmentDateToDisplayString(date: Date): String {
        // A new formatter is built for each call because SimpleDateFormat instances are not
        // thread-safe and these calls run on Default threads.
        val sdf = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        return sdf.format(date)
    }
    
    fun setTreatmentEndDate(time: Long) {
        viewModelScope.launch(Dispatchers.Default) {
            // Shift by the local zone offset so the picked day stays the same locally
            val timeZoneOffset = TimeZone.getDefault().getOffset(time)
            // Same local-offset shift as setTreatmentNextDate, applied to the last date.
            val date = Date(time - timeZoneOffset)
            val formatter = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
            treatmentEndDateDisplayString = formatter.format(date)
            treatmentEndDate = date
            showLastDateDialog = false
            updateState()
        }
    }
    
    /**
     * Silently does nothing when no onboarding model has loaded or no frequency is chosen.
     * Otherwise it mutates the stored model in place, and null dates are written as null.
     */
    fun saveSelection() {
        viewModelScope.launch(Dispatchers.Default) {
            onboardingModel?.let { onboardingModel ->
                treatmentFrequency?.let { treatmentFrequency ->
                    onboardingModel.treatmentFrequency = treatmentFrequency
                    onboardingModel.treatmentNextDate = treatmentStartDate
                    onboardingModel.treatmentEndDate = treatmentEndDate
                    if (isFromDashboard) {
                        userRepository.createOrUpdateUser(
                            onboardingModel,
                            preferencesUtil.uuid
                        ).collect { dataResource ->
                            when (dataResource) {
                                is DataResource.Error -> {
                                    _uiState.emit(TreatmentTimeUIState.Failure)
                                }
                                
                                is DataResource.Loading -> {
                                    _uiState.emit(TreatmentTimeUIState.Loading)
                                }
                                
                                is DataResource.Success -> {
                                    // Set before updateState so that the Success snapshot emitted
                                    // below includes the modal.
                                    showCongratsModal = true
                                    // updateState runs on every getUser emission, including
                                    // Loading and Error. The treatment-updated event is sent only
                                    // with Success data.
                                    userRepository.getUser().collect {
                                        if (it is DataResource.Success) {
                                            EventsUtil.sendTreatmentTypeUpdated(
                                                it.data,
                                                preferencesUtil.uuid
                                            )
                                        }
                                        updateState()
                                    }
                                }
                            }
                        }
                    } else {
                        userRepository.saveOnboardingModel(onboardingModel).collect {
                            when (it) {
                                is DataResource.Loading -> {
                                    _uiState.emit(TreatmentTimeUIState.Loading)
                                }
                                
                                is DataResource.Success -> {
                                    // Navigation goes through events rather than state, so uiState
                                    // keeps its last value, such as Loading.
                                    _events.emit(TreatmentTimeEvents.GoToNextScreen)
                                }
                                
                                is DataResource.Error -> {
                                    _uiState.emit(TreatmentTimeUIState.Failure)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * The four dialog toggles only flip a flag and re-emit, so opening an open dialog just
     * re-emits the same flags.
     */
    fun showNextDateDialog() {
        viewModelScope.launch {
            showNextDateDialog = true
            updateState()
        }
    }
    
    fun hideNextDateDialog() {
        viewModelScope.launch {
            showNextDateDialog = false
            updateState()
        }
        
    }
    
    fun showLastDateDialog() {
        viewModelScope.launch {
            showLastDateDialog = true
            updateState()
        }
    }
    
    fun hideLastDateDialog() {
        viewModelScope.launch {
            showLastDateDialog = false
            updateState()
        }
    }
    
    
    /**
     * Clears only the congrats flag. loadData also clears it at the start of each load.
     */
    fun dismissModal() {
        viewModelScope.launch(Dispatchers.Default) {
            showCongratsModal = false
            updateState()
        }
    }
    
    /**
     * Computed once, on the first updateState call, and reused in every snapshot.
     */
    private val progressValue by lazy {
        MyInfoScreens.getProgressAsFraction(MyInfoScreens.MyInfoScreenEnums.CANCERTREATMENTTIME)
    }
    
    
    /**
     * Builds a fresh Success from the current fields each time, copying the frequency entries into
     * a new persistent list.
     */
    private suspend fun updateState() {
        _uiState.emit(
            TreatmentTimeUIState.Success(
                treatmentFrequencyList.toPersistentList(),
                treatmentFrequency,
                treatmentStartDateDisplayString,
                treatmentEndDateDisplayString,
                progressValue,
                showCongratsModal,
                showNextDateDialog,
                showLastDateDialog
            )
        )
    }
}
