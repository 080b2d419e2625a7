/*
 * Maps codes 1 and 2 to the two test types with display labels.
 */
package com.gartenia.datalayer.enums

enum class TestType(val value: Int, val displayName: String) {
    SitToStand(1, "Sit to Stand"),
    SixMinuteWalk(2, "Six Minute Walk");

    companion object {
        /**
         * Unknown codes return SixMinuteWalk, the same as code 2.
         */
        fun getTypeByValue(value: Int) : TestType {
            return when (value) {
                1 -> SitToStand
                2 -> SixMinuteWalk
                else -> SixMinuteWalk
            }
        }
    }
}
