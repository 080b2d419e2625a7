/*
 * Maps check-in answer codes 1 to 3 to response values with display labels.
 */
package com.gartenia.datalayer.enums

enum class CheckinResponseValue(val value: Int, val displayName: String) {
    TooEasy(1, "Too Easy"),
    TooHard(2, "Too Hard"),
    JustRight(3, "Just Right");

    companion object {
        /**
         * Unknown codes, such as 0, return JustRight.
         */
        fun getTypeByValue(value: Int) : CheckinResponseValue {
            return when (value) {
                1 -> TooEasy
                2 -> TooHard
                3 -> JustRight
                else -> JustRight
            }
        }
    }
}
