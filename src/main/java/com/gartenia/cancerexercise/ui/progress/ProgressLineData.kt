/*
 * Holds one plotted progress point: value, date label and optional background value.
 */
package com.gartenia.cancerexercise.ui.progress

data class ProgressLineData(
    val dataPointValue: Double,
    val datePoint: String,
    val backGroundDataPointValue: Double?
)
