/*
 * Lists the progress tabs, each paired with its display title.
 */
package com.gartenia.cancerexercise.ui.progress

enum class ProgressTab(val tabName: String) {
    SixMinWalk("Six Minute Walk"),
    ThirtySecSitStand("30 Second Sit to Stand"),
    WaistMeasurement("Waist Measurement"),
    BloodPressure("Blood Pressure")
}
