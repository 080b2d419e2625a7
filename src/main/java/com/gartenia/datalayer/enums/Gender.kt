/*
 * Maps gender codes 1 to 3 to values.
 */
package com.gartenia.datalayer.enums

enum class Gender(val value: Int) {
    Unspecified(1),
    Female(2),
    Male(3);

    companion object {
        /**
         * Any other code returns Unspecified, the same as code 1.
         */
        fun getTypeByValue(value: Int) : Gender {
            return when (value) {
                1 -> Unspecified
                2 -> Female
                3 -> Male
                else -> Unspecified
            }
        }
    }
}
