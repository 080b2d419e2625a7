/*
 * Immutable dashboard state for one calendar week of aerobic and resistance exercise: counts done
 * versus planned, whether another session is allowed, labels and ids of the next exercises, and
 * congratulation or extra-session flags.
 */
package com.gartenia.cancerexercise.ui.dashboard

/**
 * Every field has a default, so the no-argument constructor gives a hidden week with zero counts,
 * empty texts and null ids.
 */
data class ExerciseWeekUIModel(
    val showExerciseWeek: Boolean = false,
    val calendarWeek: Int = 0,
    val aerobicExercisesDone: Int = 0,
    val aerobicExercisesInWeek: Int = 0,
    val resistanceExercisesDone: Int = 0,
    val resistanceExercisesInWeek: Int = 0,
    val canDoAnotherAerobicExercise: Boolean = false,
    val canDoAnotherResistanceExercise: Boolean = false,
    val nextAerobicExerciseText: String = "",
    val nextResistanceExerciseText: String = "",
    val showAerobicCongrats: Boolean = false,
    val showResistanceCongrats: Boolean = false,
    val showStartAerobicExtra: Boolean = false,
    val showStartResistanceExtra: Boolean = false,
    val nextAerobicExerciseId: String? = null,
    val nextResistanceExerciseId: String? = null
)
