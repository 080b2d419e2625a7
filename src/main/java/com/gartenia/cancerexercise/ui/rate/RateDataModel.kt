/*
 * Immutable data class pairing two integer text values with a Compose background color.
 */
package com.gartenia.cancerexercise.ui.rate

import androidx.compose.ui.graphics.Color

data class RateDataModel(val mainText: Int,
                                             val subText: Int,
                                             val backGroundColor: Color,)
