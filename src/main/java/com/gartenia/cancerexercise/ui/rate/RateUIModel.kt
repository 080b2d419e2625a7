/*
 * Holds the same fields as RateDataModel, plus a Float box height and a user name.
 */
package com.gartenia.cancerexercise.ui.rate

import androidx.compose.ui.graphics.Color

data class RateUIModel(val mainText: Int,
                                             val subText: Int,
                                             val backGroundColor: Color,
                                             val boxHeight: Float,
                                             val userName: String)
