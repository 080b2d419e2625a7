/*
 * Backs a height entry screen that edits a stored onboarding model's height as separate feet and
 * inches text fields. loadData collects the repository's onboarding model, splits its height in
 * inches into the two fields and publishes a state, while setFeet and setInches replace one field
 * and republish. Every publish goes through updateState, which clamps both texts before emitting a
 * success state. saveSelection writes the combined inches back and emits a one-off navigation
 * event on success, so it has an effect only after loadData has delivered a model.
 */
package com.gartenia.cancerexercise.ui.myinfo.height

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.cancerexercise.ui.myinfo.MyInfoScreens
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.OnboardingModel
import com.gartenia.datalayer.repositories.interfacies.UserRepository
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
class HeightViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Starts in the loading state, so observers see loading until the first repository result or
     * field edit.
     */
    private val _uiState = MutableStateFlow<HeightUIState>(HeightUIState.HeightLoadingState)
    val uiState: StateFlow<HeightUIState> = _uiState.asStateFlow()

    private val _events: MutableSharedFlow<HeightEvents> = MutableSharedFlow()
    val events: SharedFlow<HeightEvents> = _events.asSharedFlow()

    /**
     * The field texts are the state shared by updateState and saveSelection; feet starts at "5"
     * and inches starts empty, which updateState turns into "0" on its first run.
     */
    private var feetTextFieldValue: TextFieldValue = TextFieldValue("5")
    private var inchesTextFieldValue: TextFieldValue = TextFieldValue("")
    /**
     * Stays null until loadData receives a Success; saveSelection does nothing while it is null.
     */
    private var onboardingModel: OnboardingModel? = null

    fun loadData() {
        viewModelScope.launch(Dispatchers.Default) {
            userRepository.getOnboardingModel().collect { onboardingDataResource ->
                when (onboardingDataResource) {
                    is DataResource.Success -> {
                        onboardingModel = onboardingDataResource.data
                        // The unit is set to inches before the split below, which treats the
                        // stored value as inches.
                        onboardingModel?.heightUnit = heightUnit
                        // Stored height is in inches; split it into feet and remaining inches
                        onboardingModel?.height?.let {
                            // For example, a stored 70.5 gives 70.5 % 12 = 10.5, truncated to 10
                            // inches, and (70.5 - 10) / 12 = 5.04, truncated to 5 feet, so the
                            // fraction is dropped.
                            val inches = (it % 12).toInt()
                            inchesTextFieldValue = inchesTextFieldValue.copy(
                                text = inches.toString()
                            )
                            val feet = ((it - inches) / 12).toInt()
                            feetTextFieldValue = feetTextFieldValue.copy(
                                text = feet.toString()
                            )
                        }
                        // Runs even when no height is stored, so the initial texts are still
                        // clamped and a success state replaces loading.
                        updateState()
                    }

                    is DataResource.Loading -> {
                        _uiState.emit(HeightUIState.HeightLoadingState)
                    }

                    is DataResource.Error -> {
                        _uiState.emit(HeightUIState.HeightFailedState)
                    }
                }
            }

        }
    }


    /**
     * Stores the raw value first so updateState parses and clamps the latest text; the caller's
     * selection is kept unless the text is reset to "0".
     */
    fun setFeet(feetTextFieldValue: TextFieldValue) {
        this.feetTextFieldValue = feetTextFieldValue
        viewModelScope.launch {
            updateState()
        }
    }

    fun setInches(inchesTextFieldValue: TextFieldValue) {
        this.inchesTextFieldValue = inchesTextFieldValue
        viewModelScope.launch {
            updateState()
        }
    }

    fun saveSelection() {
        viewModelScope.launch(Dispatchers.Default) {
            onboardingModel?.let { onboardingModel ->
                var feet: Int? = null
                try {
                    // toInt throws on empty, non-numeric or out-of-Int-range text, which leaves
                    // the value null.
                    feet = feetTextFieldValue.text.toInt()
                } catch (e: NumberFormatException) {
                }
                var inches: Int? = null
                try {
                    inches = inchesTextFieldValue.text.toInt()
                } catch (e: NumberFormatException) {
                }
                // Saving needs both fields numeric and a nonzero height; 0 feet 0 inches, for
                // instance, skips the save without any state or event.
                if (feet != null && inches != null && (feet > 0 || inches > 0)) {
                    // For example, 5 feet 7 inches stores 5 * 12 + 7 = 67.0 inches.
                    onboardingModel.height = feet * 12 + inches.toDouble()
                    onboardingModel.heightUnit = heightUnit
                    userRepository.saveOnboardingModel(onboardingModel).collect { saveResource ->
                        when (saveResource) {
                            is DataResource.Success -> {
                                _events.emit(HeightEvents.GoToNextScreen)
                            }

                            is DataResource.Loading -> {
                                // Save progress and failure reuse the screen states, so a failed
                                // save replaces the field state with the failed state.
                                _uiState.emit(HeightUIState.HeightLoadingState)
                            }

                            is DataResource.Error -> {
                                _uiState.emit(HeightUIState.HeightFailedState)
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun updateState() {
        var feet: Int? = null
        try {
            // Unparseable text, such as empty or "99999999999", leaves the number null, and the
            // text below becomes "0".
            feet = feetTextFieldValue.text.toInt()
        } catch (e: NumberFormatException) {
        }
        var inches: Int? = null
        try {
            inches = inchesTextFieldValue.text.toInt()
        } catch (e: NumberFormatException) {
        }

        if (feet != null) {
            if (feet <= 0) {
                // Resetting to "0" puts the cursor after the digit so further typing appends to
                // it; a parsed value is rewritten from the number, so "07" becomes "7".
                feetTextFieldValue = feetTextFieldValue.copy(
                    text = "0",
                    selection = TextRange(1)
                )
            } else if (feet > MAX_FEET) {
                feetTextFieldValue = feetTextFieldValue.copy(
                    text = "12"
                )
            } else {
                feetTextFieldValue = feetTextFieldValue.copy(
                    text = feet.toString()
                )
            }
        } else {
            feetTextFieldValue = feetTextFieldValue.copy(
                text = "0",
                selection = TextRange(1)
            )
        }
        if (inches != null) {
            // Inches are limited to 0..11, so 15 shows as "11"; a parsed 0 goes through the last
            // branch, the same as any in-range value.
            if (inches < 0) {
                inchesTextFieldValue = inchesTextFieldValue.copy(
                    text = "0",
                    selection = TextRange(1)
                )
            } else if (inches > MAX_INCHES) {
                inchesTextFieldValue = inchesTextFieldValue.copy(
                    text = "11"
                )
            } else {
                inchesTextFieldValue = inchesTextFieldValue.copy(
                    text = inches.toString()
                )
            }
        } else {
            inchesTextFieldValue = inchesTextFieldValue.copy(
                text = "0",
                selection = TextRange(1)
            )
        }

        // The numbers passed here are clamped as the text is, or 0 when unparseable.
        // For example, typing 15 feet shows "12" and passes 12.
        _uiState.emit(
            HeightUIState.HeightSuccessState(
                feetTextFieldValue,
                inchesTextFieldValue,
                feet?.coerceIn(0, MAX_FEET) ?: 0,
                inches?.coerceIn(0, MAX_INCHES) ?: 0,
                progressValue
            )
        )

    }

    companion object {
        private const val defaultFeetHeight = 5
        private const val heightUnit = "inches"
        private const val MAX_FEET = 12
        private const val MAX_INCHES = 11
    }

    /**
     * Lazy, so the screen's progress fraction is computed once, on the first updateState.
     */
    private val progressValue by lazy {
        MyInfoScreens.getProgressAsFraction(MyInfoScreens.MyInfoScreenEnums.HEIGHT).toDouble()
    }
}
