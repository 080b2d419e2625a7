/*
 * Models the progress screen as loading, failed, or loaded with a selected tab and nullable data
 * for each test.
 */
package com.gartenia.cancerexercise.ui.progress

sealed class ProgressUIState() {
    data object Loading : ProgressUIState()
    data object Failed : ProgressUIState()
    data class Success(
        val selectedTab: ProgressTab,
        val sitStandData: TabData?,
        val walkData: TabData?,
        val waistMeasurementData: TabData?,
        val bloodPressureData: TabData?
    ) : ProgressUIState()
}
