/*
 * Maps codes 1 and 2 to a confirmed or denied program state.
 */
package com.gartenia.datalayer.enums

enum class ProgramConfirmation(val value: Int) {
    Confirmed(1),
    Denied(2);

    companion object {
        /**
         * Unknown codes count as Confirmed.
         */
        fun getTypeByValue(value: Int) : ProgramConfirmation {
            return when (value) {
                1 -> Confirmed
                2 -> Denied
                else -> Confirmed
            }
        }
    }
}
