/*
 * Sealed set of dashboard navigation events: the aerobic and resistance variants carry identical
 * fields (next exercise id, week, starting subtitle, pre-exercise fatigue id), so a `when` over
 * them can stay exhaustive.
 */
package com.gartenia.cancerexercise.ui.dashboard

sealed class DashboardEvents {
    data class GoToAerobicExercise(
        val nextExerciseId: String,
        val week: Int,
        val subtitleStart: String,
        val preExerciseFatigueId: Int,
    ) : DashboardEvents()

    data class GoToResistanceExercise(
        val nextExerciseId: String,
        val week: Int,
        val subtitleStart: String,
        val preExerciseFatigueId: Int,
    ) : DashboardEvents()
}
