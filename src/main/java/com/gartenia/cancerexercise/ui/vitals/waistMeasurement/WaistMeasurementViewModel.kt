/*
 * Keeps the waist value parsed from typed text and turns it into UI state and navigation events.
 * Each update republishes a Success on the Default dispatcher inside viewModelScope. saveSelection
 * emits GoToNextScreen only while a parsed value is held. The event flow has no replay, so events
 * emitted while nothing collects are lost.
 */
package com.gartenia.cancerexercise.ui.vitals.waistMeasurement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WaistMeasurementViewModel @Inject constructor() : ViewModel() {

    private var waistMeasurement: Float? = null

    private val _uiState = MutableStateFlow<WaistMeasurementUIState>(WaistMeasurementUIState.Loading)
    val uiState: StateFlow<WaistMeasurementUIState> = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<WaistMeasurementEvents>()
    val events: SharedFlow<WaistMeasurementEvents> = _events.asSharedFlow()

    fun loadData() {
        viewModelScope.launch(Dispatchers.Default) {
            waistMeasurement = null
            updateState()
        }
    }

    fun setWaistMeasurement(value: String?) {
        // Empty or unparseable text, such as "12a", clears the value, which makes canProgress
        // false.
        waistMeasurement = if (value.isNullOrEmpty()) null else try {
            value.toFloat()
        } catch (_: NumberFormatException) {
            null
        }
        viewModelScope.launch(Dispatchers.Default) {
            updateState()
        }
    }

    fun saveSelection() {
        viewModelScope.launch(Dispatchers.Default) {
            // Nothing is emitted while the value is null.
            waistMeasurement?.let {
                _events.emit(
                    WaistMeasurementEvents.GoToNextScreen(
                        waistMeasurement = it,
                    )
                )
            }
        }
    }

    private suspend fun updateState() {
        // The text is rebuilt from the Float, so the input "80" reappears as "80.0".
        _uiState.emit(WaistMeasurementUIState.Success(
            waistMeasurementValue = waistMeasurement?.toString()
        ))
    }
}
