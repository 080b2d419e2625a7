/*
 * Declares a singleton object with no members, state or functions.
 */
package com.gartenia.cancerexercise.ui.exercise.common

object ExerciseDataUtil
