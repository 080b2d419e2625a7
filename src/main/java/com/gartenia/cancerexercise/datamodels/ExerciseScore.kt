/*
 * Holds a raw score and a final score as one immutable value.
 */
package com.gartenia.cancerexercise.datamodels

data class ExerciseScore(
    val rawScore: Double,
    val finalScore: Double
)
