/*
 * Carries one tab's chart setup: maximum result, points, bar count, unit resource and optional
 * image.
 */
package com.gartenia.cancerexercise.ui.progress

import kotlinx.collections.immutable.PersistentList

data class TabData(
    val maxResult: Double,
    val lineDataList: PersistentList<ProgressLineData>,
    val numberOfBars: Int,
    val displayUnitResId: Int,
    val imageResId: Int?
)
