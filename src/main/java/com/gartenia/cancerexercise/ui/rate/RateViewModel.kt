package com.gartenia.cancerexercise.ui.rate

import android.content.res.Resources
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.*
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.RateViewType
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
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
 * Handles the logic for the Rate Screen of the app
 * @property userRepository the [UserRepository] to use to get the data for the user
 */
class RateViewModel @Inject constructor(
    val userRepository: UserRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow<RateUIState>(RateUIState.Loading)
    val uiState: StateFlow<RateUIState> = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<RateEvents>()
    val events: SharedFlow<RateEvents> = _events.asSharedFlow()

    /**
     * -1 means nothing has been selected yet. Index -1 maps to the prompt texts and colours, and
     * selectValue sends -1 if no drag happened.
     */
    private var currentRateValue = -1
    private var offsetY: Float = 0f
    private var rateType = RateViewType.FATIGUE
    /**
     * This is the box height as a share of the screen, starting at the minimum of 0.3.
     */
    private var boxHeight = boxHeightMin

    /**
     * The system display height is read once and reused for every drag.
     */
    private val screenHeight by lazy {
        Resources.getSystem().displayMetrics.heightPixels.toFloat()
    }

    /**
     * With heightRange at 0.6, this is 60% of the screen height in pixels.
     */
    private val heightRangeInPixels by lazy {
        screenHeight * heightRange
    }

    /**
     * This is lazy, so it is computed from rateType once, on first access. Later changes to
     * rateType do not change it.
     */
    private val maxIndex by lazy {
        RateViewType.getMaxIndexForType(rateType)
    }

    private var userName = ""

    /**
     * Loads the data for a given [RateViewType], first resetting the current selection via [resetData]
     * @param rateViewType the [RateViewType]
     */
    fun loadData(rateViewType: RateViewType) {
        // The reset happens before collecting, so the first Success shows the -1 (unselected) data
        // rather than a stale selection.
        resetData()
        rateType = rateViewType
        viewModelScope.launch(Dispatchers.Default) {
            // Every emission from getUser rebuilds the state, using the currentRateValue and
            // boxHeight current at that moment.
            userRepository.getUser().collect {
                when (it) {
                    is DataResource.Loading -> _uiState.emit(RateUIState.Loading)
                    is DataResource.Success -> {
                        userName = it.data.name
                        val dataModel =
                            getDataForRateTypeAndIndex(
                                rateViewType = rateViewType,
                                index = currentRateValue
                            )
                        createUIModel(dataModel)
                    }
                    is DataResource.Error -> _uiState.emit(RateUIState.Failed)
                }
            }
        }
    }

    /**
     * passes the currently selected [currentRateValue] to the view to save it
     */
    fun selectValue() {
        viewModelScope.launch(Dispatchers.Default) {
            // resetData runs only after emit returns, so the value sent is the one selected before
            // the reset. With no collector of events, emit returns at once and the value is not
            // delivered.
            _events.emit(RateEvents.SendSelectedValue(currentRateValue, rateType))
            resetData()
        }
    }

    /**
     * Resets currentRateValue, offsetY and the boxHeight drawn from it for new data
     */
    private fun resetData() {
        currentRateValue = -1
        offsetY = 0f
        boxHeight = boxHeightMin
    }

    /**
     * Updates the drag value of the bar selecting the rate value, changing [offsetY].
     *
     * <offsetY /screenHeight> gives the share of the total screen's height covered by the drag.
     *
     * BoxHeight as a % of the screen needs to be between 30% and 90% ([boxHeightMin] and [boxHeightMax]).
     *
     * [offsetY] is capped at [heightRangeInPixels] => pixels representation of [heightRange] of the screen's height,
     * and the resulting share of the screen is clamped between 0 and [heightRange] before [boxHeightMin] is added.
     *
     * Because the share is relative to the screen height, the [currentRateValue] derived from it is proportional
     * to the index range of the rate type for all screen sizes. The background colour is blended between the
     * colours of the two nearest indices.
     * @param delta the drag delta to add onto the current [offsetY]
     */
    fun updateDrag(delta: Float) {
        // offsetY is kept between zero and heightRangeInPixels, so a drag in the other direction
        // takes effect at once.
        offsetY = (offsetY + delta).coerceIn(0f, heightRangeInPixels)
        // This is the share of the screen height dragged, clamped to 0..heightRange. For example,
        // on a 2000 px screen an offsetY of 600 gives 0.3.
        val heightPercent = (offsetY / screenHeight).coerceIn(0f, heightRange)
        boxHeight = (heightPercent + boxHeightMin)
        // This maps the share onto 0..maxIndex. With a share of 0.3 and a maxIndex of 9, 0.3 / 0.6
        // * 9 = 4.5.
        val valueInIndexRange = max(heightPercent / heightRange, 0f) * maxIndex
        val lowerIndex = min(maxIndex, max(0, floor(valueInIndexRange).toInt()))
        val higherIndex = min(maxIndex, max(0, ceil(valueInIndexRange).toInt()))
        // The selection is always the floor index, so maxIndex is only selected at a full-range
        // drag.
        currentRateValue = lowerIndex
        val lowerDataModel = getDataForRateTypeAndIndex(
            rateViewType = rateType, index = lowerIndex
        )
        val higherDataModel = getDataForRateTypeAndIndex(
            rateViewType = rateType, index = higherIndex
        )
        // These are the blend weights for the two neighbouring colours. At 4.5 the indices are 4
        // and 5 and each weight is 0.5. On a whole value both indices are equal, the weight falls
        // entirely on the higher one, and the colour is that index's colour unchanged.
        val lowerInHigherInvert = (higherIndex - valueInIndexRange)
        val higherInHigherInvert = (1.0f - lowerInHigherInvert)
        val lowerColor = lowerDataModel.backGroundColor
        val higherColor = higherDataModel.backGroundColor
        val newColor = Color(
            red = lowerColor.red * lowerInHigherInvert + higherColor.red * higherInHigherInvert,
            green = lowerColor.green * lowerInHigherInvert + higherColor.green * higherInHigherInvert,
            blue = lowerColor.blue * lowerInHigherInvert + higherColor.blue * higherInHigherInvert,
            alpha = 1.0f
        )
        // The lower index's texts are shown with the blended colour instead of that model's own
        // colour.
        viewModelScope.launch {
            createUIModel(lowerDataModel, backGroundColor = newColor)
        }
    }

    /**
     * When backGroundColor is null, the model's own colour is used. boxHeight and userName are
     * read from the fields when this is called.
     */
    private suspend fun createUIModel(dataModel: RateDataModel, backGroundColor: Color? = null) {
        _uiState.emit(
            RateUIState.Success(
                RateUIModel(
                    mainText = dataModel.mainText,
                    subText = dataModel.subText,
                    backGroundColor = backGroundColor ?: dataModel.backGroundColor,
                    boxHeight = boxHeight,
                    userName = userName,
                )
            )
        )
    }

    private fun getDataForRateTypeAndIndex(rateViewType: RateViewType, index: Int): RateDataModel {
        return when (rateViewType) {
            RateViewType.FATIGUE -> getFatigueDataForIndex(index)
            RateViewType.INTENSITY -> getIntensityDataForIndex(index)
        }
    }

    companion object {
        private const val transitionDuration = 0.15
        const val boxHeightMin = 0.3f
        const val boxHeightMax = 0.9f
        /**
         * This is a const of compile-time constants, declared below boxHeightMin and boxHeightMax
         * that it reads. It evaluates to about 0.6f.
         */
        const val heightRange = boxHeightMax - boxHeightMin

        const val fatigueToHighValue = 7

        /**
         * Indices outside -1..9 fall back to the index 0 data.
         */
        private fun getFatigueDataForIndex(index: Int): RateDataModel {
            return when (index) {
                -1 -> RateDataModel(
                    mainText = R.string.fatigue_main_text_index_negative,
                    subText = R.string.fatigue_sub_text_index_negative,
                    backGroundColor = Color.White
                )
                0 -> RateDataModel(
                    mainText = R.string.fatigue_main_text_index_zero,
                    subText = R.string.blank,
                    backGroundColor = noFatigue
                )
                1 -> RateDataModel(
                    mainText = R.string.fatigue_main_text_index_one,
                    subText = R.string.blank,
                    backGroundColor = veryMild
                )
                2 -> RateDataModel(
                    mainText = R.string.fatigue_main_text_index_two,
                    subText = R.string.blank,
                    backGroundColor = mild
                )
                3 -> RateDataModel(
                    mainText = R.string.fatigue_main_text_index_three,
                    subText = R.string.blank,
                    backGroundColor = someWhatFatigued
                )
                4 -> RateDataModel(
                    mainText = R.string.fatigue_main_text_index_four,
                    subText = R.string.blank,
                    backGroundColor = moderateFatigue
                )
                5 -> RateDataModel(
                    mainText = R.string.fatigue_main_text_index_five,
                    subText = R.string.blank,
                    backGroundColor = moreModerateFatigue
                )
                6 -> RateDataModel(
                    mainText = R.string.fatigue_main_text_index_six,
                    subText = R.string.blank,
                    backGroundColor = veryFatigued
                )
                7 -> RateDataModel(
                    mainText = R.string.fatigue_main_text_index_seven,
                    subText = R.string.blank,
                    backGroundColor = veryVeryFatigued
                )
                8 -> RateDataModel(
                    mainText = R.string.fatigue_main_text_index_eight,
                    subText = R.string.blank,
                    backGroundColor = tooFatigued
                )
                9 -> RateDataModel(
                    mainText = R.string.fatigue_main_text_index_nine,
                    subText = R.string.blank,
                    backGroundColor = extremeFatigue
                )
                else -> RateDataModel(
                    mainText = R.string.fatigue_main_text_index_zero,
                    subText = R.string.blank,
                    backGroundColor = noFatigue
                )
            }
        }

        /**
         * Indices outside -1..6 fall back to the index 0 data.
         */
        private fun getIntensityDataForIndex(index: Int): RateDataModel {
            return when (index) {
                -1 -> RateDataModel(
                    mainText = R.string.intensity_main_text_index_negative,
                    subText = R.string.intensity_main_text_index_negative,
                    backGroundColor = veryMild
                )
                0 -> RateDataModel(
                    mainText = R.string.intensity_main_text_index_zero,
                    subText = R.string.intensity_sub_text_index_zero,
                    backGroundColor = someWhatFatigued
                )
                1 -> RateDataModel(
                    mainText = R.string.intensity_main_text_index_one,
                    subText = R.string.intensity_sub_text_index_one,
                    backGroundColor = moderateFatigue
                )
                2 -> RateDataModel(
                    mainText = R.string.intensity_main_text_index_two,
                    subText = R.string.intensity_sub_text_index_two,
                    backGroundColor = veryFatigued
                )
                3 -> RateDataModel(
                    mainText = R.string.intensity_main_text_index_three,
                    subText = R.string.intensity_sub_text_index_three,
                    backGroundColor = veryVeryFatigued
                )
                4 -> RateDataModel(
                    mainText = R.string.intensity_main_text_index_four,
                    subText = R.string.intensity_sub_text_index_four,
                    backGroundColor = tooFatigued
                )
                5 -> RateDataModel(
                    mainText = R.string.intensity_main_text_index_five,
                    subText = R.string.intensity_sub_text_index_five,
                    backGroundColor = extremeFatigue
                )
                6 -> RateDataModel(
                    mainText = R.string.intensity_main_text_index_six,
                    subText = R.string.intensity_sub_text_index_six,
                    backGroundColor = extremeFatigue
                )
                else -> RateDataModel(
                    mainText = R.string.intensity_main_text_index_zero,
                    subText = R.string.intensity_sub_text_index_zero,
                    backGroundColor = someWhatFatigued
                )
            }
        }
    }
}
