/*
 * Immutable holder of developer values: most fields arrive as ready-made strings, while
 * currentDate and the hour and minute overrides stay numeric. As a data class, two instances are
 * equal when every field matches.
 */
package com.gartenia.cancerexercise.ui.developer

data class DeveloperUIModel(
    val cancerType: String,
    val currentIntensityModifier: String,
    val planWeekIndex: String,
    val trueWeekIndex: String,
    val inTreatmentThisWeek: String,
    val rawPlanScore: String,
    val finalPlanScore: String,
    val aerobicNumberThisWeek: String,
    val resistanceNumberThisWeek: String,
    val currentDateOverride: String,
    val currentDate: Long,
    val currentTimeHourOverride: Int,
    val currentTimeMinuteOverride: Int
)
