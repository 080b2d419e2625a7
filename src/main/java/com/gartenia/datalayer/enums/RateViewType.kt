/*
 * Lists two rating views, fatigue and intensity, each with its own maximum index.
 */
package com.gartenia.datalayer.enums

enum class RateViewType {
    FATIGUE,
    INTENSITY;

    companion object {
        fun getMaxIndexForType(type: RateViewType) : Int {
            return when(type) {
                FATIGUE -> 9
                INTENSITY -> 6
            }
        }
    }
}
