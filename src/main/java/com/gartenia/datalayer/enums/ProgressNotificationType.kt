/*
 * Maps codes 1 and 2 to the two kinds of progress notification.
 */
package com.gartenia.datalayer.enums

enum class ProgressNotificationType(val value: Int) {
    OneWeek5Exercises(1),
    TwoWeekOver10Exercises(2);

    companion object {
        /**
         * Unknown codes return OneWeek5Exercises, the same as code 1.
         */
        fun getTypeByValue(value: Int) : ProgressNotificationType {
            return when (value) {
                1 -> OneWeek5Exercises
                2 -> TwoWeekOver10Exercises
                else -> OneWeek5Exercises
            }
        }
    }
}
