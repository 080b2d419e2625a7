/*
 * Backs a weight entry screen. loadData collects the onboarding model from the repository, caches
 * it and seeds the shared weightTextFieldValue. The edit methods change that value and then
 * updateState clamps it and emits WeightSuccess on uiState. saveSelection writes the parsed weight
 * into the cached model, saves it and emits GoToNextScreen on events when saving succeeds.
 * saveSelection does nothing until loadData has delivered a model, because onboardingModel starts
 * as null.
 */
package com.gartenia.cancerexercise.ui.myinfo.weight

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.cancerexercise.ui.myinfo.MyInfoScreens
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.OnboardingModel
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WeightViewModel @Inject constructor(private val userRepository: UserRepository) :
    ViewModel() {

    companion object {
        //<editor-fold desc="Constants">

        private const val MAX_WEIGHT = 999

        //</editor-fold>
    }

    //<editor-fold desc="Properties">

    private var onboardingModel: OnboardingModel? = null
    /**
     * Starts in WeightLoading, so the screen shows loading until the first repository result
     * arrives.
     */
    private val _uiState: MutableStateFlow<WeightUIState> =
        MutableStateFlow(WeightUIState.WeightLoading)

    val uiState: StateFlow<WeightUIState> = _uiState.asStateFlow()

    /**
     * This flow has no replay or buffer, so a GoToNextScreen emitted while nothing collects events
     * is not delivered later.
     */
    private val _events: MutableSharedFlow<WeightEvents> = MutableSharedFlow()
    val events: SharedFlow<WeightEvents> = _events.asSharedFlow()

    /**
     * Holds both the text and the cursor selection; the edit methods and updateState each replace
     * it with a modified copy.
     */
    private var weightTextFieldValue = TextFieldValue()
    /**
     * Computed once, on the first updateState call, then reused for every WeightSuccess.
     */
    private val progressValue: Double by lazy {
        MyInfoScreens.getProgressAsFraction(MyInfoScreens.MyInfoScreenEnums.WEIGHT)
    }

    //</editor-fold>

    //<editor-fold desc="UI Methods">

    fun loadData() {
        viewModelScope.launch(Dispatchers.Default) {
            // Emissions are handled in order, and each Success overwrites the cached model and the
            // text, so a later Success replaces whatever the user typed.
            userRepository.getOnboardingModel().collect {
                when (it) {
                    is DataResource.Loading -> {
                        _uiState.emit(WeightUIState.WeightLoading)
                    }
                    is DataResource.Success -> {
                        this@WeightViewModel.onboardingModel = it.data
                        // A null weight gives empty text, which updateState then turns into "0"
                        // with the cursor after it.
                        this@WeightViewModel.weightTextFieldValue = this@WeightViewModel.weightTextFieldValue.copy(
                            text = it.data.weight?.toString() ?: ""
                        )
                        this@WeightViewModel.updateState()
                    }
                    is DataResource.Error -> {
                        _uiState.emit(WeightUIState.WeightError)
                    }
                }
            }
        }
    }

    /**
     * Stores the value exactly as typed, selection included; clamping happens afterwards in the
     * launched updateState.
     */
    fun setSelection(weightTextFieldValue: TextFieldValue) {
        this.weightTextFieldValue = weightTextFieldValue
        viewModelScope.launch {
            updateState()
        }
    }

    /**
     * For example, "70" becomes "71". Text that does not parse is left as it is, and updateState
     * then resets it to "0".
     */
    fun addOneSelection() {
        val weightValue = try {
            weightTextFieldValue.text.toInt()
        } catch (exception: NumberFormatException) {
            null
        }
        weightValue?.let {
            weightTextFieldValue = weightTextFieldValue.copy(
                text = "${it + 1}"
            )
        }
        viewModelScope.launch {
            updateState()
        }
    }

    /**
     * From "0" this gives "-1", which updateState turns back into "0".
     */
    fun minusOneSelection() {
        val weightValue = try {
            weightTextFieldValue.text.toInt()
        } catch (exception: NumberFormatException) {
            null
        }
        weightValue?.let {
            weightTextFieldValue = weightTextFieldValue.copy(
                text = "${it - 1}"
            )
        }
        viewModelScope.launch {
            updateState()
        }
    }

    /**
     * Saves only text that parses as an Int, and it does no clamping itself. Text that does not
     * parse skips the save without emitting any state.
     */
    fun saveSelection() {
        viewModelScope.launch(Dispatchers.Default) {
            onboardingModel?.let { model ->
                val weightValue = try {
                    weightTextFieldValue.text.toInt()
                } catch (exception: NumberFormatException) {
                    null
                }
                weightValue?.let {
                    model.weight = it
                    userRepository.saveOnboardingModel(model).collect {
                        when (it) {
                            is DataResource.Loading -> {
                                _uiState.emit(WeightUIState.WeightLoading)
                            }
                            is DataResource.Success -> {
                                _events.emit(WeightEvents.GoToNextScreen)
                            }
                            is DataResource.Error -> {
                                _uiState.emit(WeightUIState.WeightError)
                            }
                        }
                    }
                }
            }
        }
    }

    //</editor-fold>

    //<editor-fold desc="Helpers">

    // Clamps the entered text to 0..MAX_WEIGHT and publishes the new state
    private suspend fun updateState() {
        val weightValue = try {
            weightTextFieldValue.text.toInt()
        } catch (exception: NumberFormatException) {
            null
        }
        weightValue?.let {
            when {
                // For example, "-5" becomes "0" with the cursor placed after the digit.
                it <= 0 -> {
                    val value = "0"
                    weightTextFieldValue = weightTextFieldValue.copy(
                        text = value,
                        selection = TextRange(value.length)
                    )
                }
                // For example, "1500" becomes "999".
                it > MAX_WEIGHT -> {
                    weightTextFieldValue = weightTextFieldValue.copy(
                        text = "$MAX_WEIGHT"
                    )
                }
                else -> {
                    // Rewriting the text from the parsed Int drops leading zeros, so "007" becomes
                    // "7".
                    weightTextFieldValue = weightTextFieldValue.copy(
                        text = "$weightValue"
                    )
                }
            }
        } ?: kotlin.run {
            // Covers empty text, non-numeric text such as "7a", and digit strings too large for an
            // Int such as "99999999999"; all of them become "0".
            weightTextFieldValue = weightTextFieldValue.copy(
                text = "0",
                selection = TextRange(1)
            )
        }
        _uiState.emit(
            WeightUIState.WeightSuccess(
                weightTextFieldValue = weightTextFieldValue,
                weightNumber = weightValue?.coerceIn(0, MAX_WEIGHT) ?: 0,
                progressBarValue = progressValue
            )
        )
    }

    //</editor-fold>
}
