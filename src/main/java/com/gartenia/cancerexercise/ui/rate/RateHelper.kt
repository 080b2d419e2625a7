package com.gartenia.cancerexercise.ui.rate

import androidx.compose.ui.graphics.Color
import com.gartenia.cancerexercise.R

object RateHelper {
    /**
     * The fatigue screen before any drag: the prompt texts on white, with the bar at its minimum
     * height.
     */
    fun initialModel(user: UserUIModel): RateUIModel {
        return RateUIModel(
            mainText = R.string.fatigue_main_text_index_negative,
            subText = R.string.fatigue_sub_text_index_negative,
            backGroundColor = Color.White,
            boxHeight = RateViewModel.boxHeightMin,
            userName = user.name
        )
    }
}
