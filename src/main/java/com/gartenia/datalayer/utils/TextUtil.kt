package com.gartenia.datalayer.utils

object TextUtil {

    fun formatNumberInputWithoutNewSymbols(input: String): String {
        return if (input.isNotEmpty()) {
            // Drop the last character unless it is a digit
            val lastInput = input.last()

            // Only the last character is checked, so one non-digit at a time is removed and
            // earlier ones stay.
            if (lastInput.isDigit()) {
                input
            } else {
                input.dropLast(1)
            }
        } else {
            ""
        }
    }

    fun formatNumberInputWithOnlySingleDecimal(input: String): String {
        return if (input.isNotEmpty()) {
            // Drop the last character unless it is a digit or the first decimal point
            val lastInput = input.last()

            if (lastInput.isDigit()) {
                input
            } else if (lastInput == '.') {
                // Check if only one decimal
                val hasTwoDecimals = input.filterIndexed { index, c ->
                    c == '.' && index != input.lastIndex
                }.isNotEmpty()

                // A point anywhere before the last one means a second decimal, so "1.2." becomes
                // "1.2" while "1." stays.
                return if (hasTwoDecimals) {
                    input.dropLast(1)
                } else {
                    input
                }
            } else {
                input.dropLast(1)
            }
        } else {
            ""
        }
    }


}
