/*
 * Maps integer codes 1 to 5 to cancer stages with display labels.
 */
package com.gartenia.datalayer.enums

enum class CancerStage(val value: Int, val displayName: String) {
    One(1, "One"),
    Two(2, "Two"),
    Three(3, "Three"),
    Four(4, "Four"),
    IDontKnow(5, "I Don't Know");

    companion object {
        /**
         * Accepts null; null and codes outside 1 to 5 both return IDontKnow.
         */
        fun getTypeByValue(value: Int?) : CancerStage {
            return when (value) {
                1 -> CancerStage.One
                2 -> CancerStage.Two
                3 -> CancerStage.Three
                4 -> CancerStage.Four
                5 -> CancerStage.IDontKnow
                else -> CancerStage.IDontKnow
            }
        }
    }
}
