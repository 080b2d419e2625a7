/*
 * Keeps the systolic and diastolic readings entered on a blood pressure screen, shows them back to
 * the screen and sends them on with the waist measurement in a navigation event. Each setter
 * parses its text on the caller's thread. It then emits a fresh Success state built from both
 * fields in a coroutine on Dispatchers.Default. loadData clears both fields the same way. uiState
 * starts as Loading and changes only through updateState.
 */
package com.gartenia.cancerexercise.ui.vitals.bloodPressure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BloodPressureViewModel @Inject constructor() : ViewModel() {

    /**
     * The waist measurement from the previous screen, set by the navigation route.
     */
    var waistMeasurement: Float? = null

    private var systolicValue: Int? = null
    private var diastolicValue: Int? = null

    private val _uiState = MutableStateFlow<BloodPressureUIState>(BloodPressureUIState.Loading)
    val uiState: StateFlow<BloodPressureUIState> = _uiState.asStateFlow()

    /**
     * Has no replay buffer, so an event emitted while nothing collects events is dropped rather
     * than kept for a later collector.
     */
    private val _events = MutableSharedFlow<BloodPressureEvents>()
    val events: SharedFlow<BloodPressureEvents> = _events.asSharedFlow()

    fun loadData() {
        viewModelScope.launch(Dispatchers.Default) {
            systolicValue = null
            diastolicValue = null
            updateState()
        }
    }

    fun setSystolicValue(value: String?) {
        // "120" becomes 120, while "" or "12a" becomes null, which clears the field and shows as
        // null in the next Success state.
        systolicValue = parseValue(value)
        viewModelScope.launch(Dispatchers.Default) {
            updateState()
        }
    }

    fun setDiastolicValue(value: String?) {
        diastolicValue = parseValue(value)
        viewModelScope.launch(Dispatchers.Default) {
            updateState()
        }
    }

    fun saveSelection() {
        viewModelScope.launch(Dispatchers.Default) {
            // Emits only when the waist and both readings are set, so the screen does not advance
            // otherwise.
            val waist = waistMeasurement ?: return@launch
            val systolic = systolicValue ?: return@launch
            val diastolic = diastolicValue ?: return@launch
            _events.emit(
                BloodPressureEvents.GoToNextScreen(
                    waistMeasurement = waist.toDouble(),
                    systolicValue = systolic,
                    diastolicValue = diastolic,
                )
            )
        }
    }

    // Null, empty or non-numeric input becomes null.
    private fun parseValue(value: String?): Int? = value?.toIntOrNull()

    private suspend fun updateState() {
        _uiState.emit(BloodPressureUIState.Success(
            systolicValue = systolicValue?.toString(),
            diastolicValue = diastolicValue?.toString(),
        ))
    }
}
