/*
 * Maps plan codes 1 to 3 to exercise plans with display labels.
 */
package com.gartenia.datalayer.enums

enum class ExercisePlan(val value: Int, val displayName: String) {
    Unspecified(1, "Unspecified"),
    Exerciser(2, "Exerciser"),
    NonExerciser(3, "Non Exerciser");

    companion object {
        /**
         * Unknown codes, such as 0 or 4, return Unspecified.
         */
        fun getTypeByValue(value: Int) : ExercisePlan {
            return when (value) {
                1 -> Unspecified
                2 -> Exerciser
                3 -> NonExerciser
                else -> Unspecified
            }
        }
    }
}
