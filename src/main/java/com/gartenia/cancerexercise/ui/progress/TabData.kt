package com.gartenia.cancerexercise.ui.progress

import kotlinx.collections.immutable.PersistentList

/**
 * lineDataList is a PersistentList, so holders cannot mutate it.
 */
data class TabData(
    val maxDataPoint: Double,
    val lineDataList: PersistentList<ProgressLineData>,
    val maxNumberOfBars: Int,
    val chartName: Int,
    val imageRes: Int?
)
