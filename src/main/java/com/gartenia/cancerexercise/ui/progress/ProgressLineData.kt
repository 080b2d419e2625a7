package com.gartenia.cancerexercise.ui.progress

/**
 * backGroundDataPointValue is nullable, so a point may lack it.
 */
data class ProgressLineData(
    val dataPointValue: Double,
    val dateLabel: String,
    val backGroundDataPointValue: Double?
)
