/*
 * Drives the weight step of a vitals entry flow by loading the current user, turning typed text
 * into a clamped weight, and saving one combined vitals record. Waist and blood pressure arrive
 * first through setWaistMeasurementAndBloodPressure, the user comes from loadData and the weight
 * from setSelection, and saveSelection needs all three. Screen state flows out through uiState,
 * and a successful save also sends an analytics event and emits GoToNextScreen on events.
 */
package com.gartenia.cancerexercise.ui.vitals.weight

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.events.EventsUtil
import com.gartenia.datalayer.models.UserModel
import com.gartenia.datalayer.models.UserVitalsModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import com.gartenia.datalayer.repositories.interfacies.UserVitalsRepository

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VitalsWeightViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userVitalsRepository: UserVitalsRepository,
    internal val preferenceUtil: PreferenceUtilInterface,
) : ViewModel() {

    // 1. Private MutableStateFlow
    private val _uiState = MutableStateFlow(VitalsWeightUIState())
    // 2. Public StateFlow to expose
    val uiState: StateFlow<VitalsWeightUIState> = _uiState.asStateFlow()

    /**
     * This flow has no replay or buffer, so an emit waits for current collectors and is lost when
     * none is collecting.
     */
    private val _events = MutableSharedFlow<VitalsWeightEvents>()
    val events: SharedFlow<VitalsWeightEvents> = _events.asSharedFlow()

    /**
     * Set by loadData on each successful fetch; saveSelection does nothing while it is null.
     */
    internal var user: UserModel? = null
    /**
     * These three stay null until setWaistMeasurementAndBloodPressure runs, and saveSelection
     * skips saving unless all of them are set.
     */
    private var waistMeasurement: Double? = null
    private var systolicValue: Int? = null
    private var diastolicValue: Int? = null

    fun setWaistMeasurementAndBloodPressure(waistMeasurement: Float, systolicValue: Int, diastolicValue: Int) {
        // Widening keeps the float's binary value, so 80.1f is stored as about 80.0999985, not
        // 80.1.
        this.waistMeasurement = waistMeasurement.toDouble()
        this.systolicValue = systolicValue
        this.diastolicValue = diastolicValue
    }

    /**
     * Collects the user flow for as long as it emits, mapping Loading, Success and Error onto
     * isLoading and error.
     */
    fun loadData() {
        viewModelScope.launch(Dispatchers.Default) {
            userRepository.getUser().collect {
                when (it) {
                    is DataResource.Loading -> {
                        _uiState.update {
                            it.copy(isLoading = true, error = null)
                        }
                    }

                    is DataResource.Success -> {
                        // Only the Success branch stores the user, so an Error leaves any earlier
                        // user in place.
                        user = it.data
                        _uiState.update {
                            it.copy(isLoading = false, error = null)
                        }
                    }

                    is DataResource.Error -> {
                        _uiState.update {
                            it.copy(isLoading = false, error = "error")
                        }
                    }
                }
            }

        }
    }

    /**
     * Parses free text into a weight; null, empty or unparsable input such as "7O" sets weight to
     * null, which blocks canProgress.
     */
    fun setSelection(weight: String?) {
        viewModelScope.launch(Dispatchers.Default) {
            if (!weight.isNullOrEmpty()) {
                try {
                    // Out-of-range values are pulled to the nearest bound, so "-5" becomes 0.0 and
                    // "1200" becomes 1000.0.
                    var parsedWeight = weight.toDouble()
                    // Clamp the entered weight to the range 0..1000
                    if (parsedWeight < 0) {
                        parsedWeight = 0.0
                    } else if (parsedWeight > 1000) {
                        parsedWeight = 1000.0
                    }

                    _uiState.update {
                        it.copy(
                            weight = parsedWeight
                        )
                    }
                } catch (ex: NumberFormatException) {
                    _uiState.update {
                        it.copy(
                            weight = null
                        )
                    }
                }

            } else {
                _uiState.update {
                    it.copy(
                        weight = null
                    )
                }
            }
        }
    }

    /**
     * Builds and saves one vitals record from the stored user, the current weight and the three
     * earlier measurements; if any of them is missing, it returns without changing state.
     */
    fun saveSelection() {
        viewModelScope.launch(Dispatchers.Default) {
            user?.let { user ->
                _uiState.value.weight?.let { weight ->
                    if (systolicValue != null && diastolicValue != null && waistMeasurement != null) {
                        val waist = waistMeasurement
                        val systolic = systolicValue!!
                        val diastolic = diastolicValue!!
                        val bloodPressure = UserVitalsModel.BloodPressureModel(systolic, diastolic)
                        // The record's date is taken at save time, not when the values were
                        // entered.
                        val vitals = UserVitalsModel(
                            id = 0,
                            userId = user.id,
                            date = Calendar.getInstance().time,
                            waistMeasurement = waist!!,
                            bloodPressureModel = bloodPressure,
                            weight = weight,
                        )
                        // Each emission from the save flow updates isLoading and error; only
                        // Success goes on to the analytics call and navigation.
                        userVitalsRepository.saveUserVitals(userVitalsModel = vitals).collect {
                            when (it) {
                                is DataResource.Error -> {
                                    _uiState.update {
                                        it.copy(isLoading = false, error = "error")
                                    }
                                }

                                is DataResource.Loading -> {
                                    _uiState.update {
                                        it.copy(isLoading = true, error = null)
                                    }
                                }

                                is DataResource.Success -> {
                                    // The analytics event goes out before isLoading is cleared and
                                    // before navigation, and it uses the same vitals object that
                                    // was saved.
                                    EventsUtil.sendVitalsEvents(
                                        vitals,
                                        preferenceUtil.uuid
                                    )
                                    _uiState.update {
                                        it.copy(isLoading = false, error = null)
                                    }
                                    // This is emitted last, so the screen moves on only after the
                                    // state shows loading finished without error.
                                    _events.emit(VitalsWeightEvents.GoToNextScreen)
                                }
                            }
                        }

                    }


                }
            }

        }
    }
}
