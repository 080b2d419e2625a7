/*
 * Base type for one workout step's names, description and up-next text.
 */
package com.gartenia.cancerexercise.ui.exercise.common

abstract class ExerciseStepData(
    open val exerciseDisplayName: String,
    open val exerciseDataName: String,
    open val exerciseDescription: String,
    open val upNextText: String
)
