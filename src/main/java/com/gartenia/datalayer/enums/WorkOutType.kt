/*
 * Maps codes 1 and 2 to aerobic or resistance workouts.
 */
package com.gartenia.datalayer.enums

enum class WorkOutType(val value: Int) {
    Aerobic(1),
    Resistance(2);

    companion object {
        /**
         * Unknown codes, such as 0, return Aerobic.
         */
        fun getTypeByValue(value: Int) : WorkOutType {
            return when (value) {
                1 -> Aerobic
                2 -> Resistance
                else -> Aerobic
            }
        }
    }
}
