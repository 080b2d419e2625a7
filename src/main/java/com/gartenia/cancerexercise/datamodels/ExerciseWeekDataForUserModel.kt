/*
 * Bundles one plan week's exercise state for a user: done versus scheduled counts for aerobic and
 * resistance work, flags for what may be offered next, the next exercise texts and nullable IDs,
 * and the week's scores and intensity modifier.
 */
package com.gartenia.cancerexercise.datamodels

data class ExerciseWeekDataForUserModel(
    val planWeekNumber: Int,
    val calendarWeek: Int,
    val aerobicExercisesDone: Int,
    val aerobicExercisesInWeek: Int,
    val resistanceExercisesDone: Int,
    val resistanceExercisesInWeek: Int,
    val canDoAnotherAerobicExercise: Boolean,
    val canDoAnotherResistanceExercise: Boolean,
    val nextAerobicExerciseText: String,
    val nextResistanceExerciseText: String,
    val showAerobicCongrats: Boolean,
    val showResistanceCongrats: Boolean,
    val showStartAerobicExtra: Boolean,
    val showStartResistanceExtra: Boolean,
    val nextAerobicExerciseId: String?,
    val nextResistanceExerciseId: String?,
    val checkinRequired: Boolean,
    val inTreatmentPeriod: Boolean,
    val rawScore: Double,
    val finalScore: Double,
    val currentIntensityModifier: Double
)
