/*
 * Pairs each distance unit with short and long labels and maps a short label back to its unit.
 */
package com.gartenia.datalayer.enums

enum class DistanceType(val displayShort: String, val displayLong: String) {
    Miles("mi", "Miles"),
    Kilometers("km", "Kilometers");

    companion object {
        /**
         * The match is exact and case-sensitive, so "MI" or any other text gives Miles.
         */
        fun getTypeByAbbreviation(abbreviation: String) : DistanceType {
            return if(abbreviation == "mi") {
                DistanceType.Miles
            } else if(abbreviation == "km") {
                DistanceType.Kilometers
            } else {
                DistanceType.Miles
            }
        }
    }
}
