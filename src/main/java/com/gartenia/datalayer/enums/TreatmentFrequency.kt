/*
 * Maps codes 1 to 5 to treatment frequencies, each carrying a day interval, and computes the next
 * treatment date by adding that interval to a given date.
 */
package com.gartenia.datalayer.enums

import java.util.Calendar
import java.util.Date

enum class TreatmentFrequency(val value: Int, val dayInterval: Int, val displayName: String) {
    None(1, 0, "None"),
    EveryWeek(2, 7,"Every Week"),
    EveryTwoWeek(3,14, "Every Two Weeks"),
    EveryThreeWeeks(4,21, "Every Three Weeks"),
    EveryFourWeeks(5,28, "Every Four Weeks");

    companion object {
        /**
         * Unknown codes return None.
         */
        fun getTypeByValue(value: Int) : TreatmentFrequency {
            return when (value) {
                1 -> None
                2 -> EveryWeek
                3 -> EveryTwoWeek
                4 -> EveryThreeWeeks
                5 -> EveryFourWeeks
                else -> None
            }
        }
    }

    /**
     * The passed Date is left unchanged; None adds 0 days, so the result equals the input.
     */
    fun nextFromDate(date: Date) : Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Adds calendar days, not hours: EveryTwoWeek adds 14 days.
        calendar.add(Calendar.DAY_OF_YEAR, dayInterval)
        return calendar.time
    }
}
