/*
 * Limits a Material 3 date picker to moments and years no later than the first time each limit is
 * read.
 */
package com.gartenia.cancerexercise.utils

import androidx.compose.material3.SelectableDates
import java.time.LocalDate

/**
 * A [SelectableDates] implementation that effectively excludes any date past today's date.
 */
class PastOrPresentSelectableDates : SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        return utcTimeMillis <= currentTimeMillis
    }

    override fun isSelectableYear(year: Int): Boolean {
        return year <= currentYear
    }

    /**
     * Being lazy, this is read once per instance, so an instance kept past midnight still uses the
     * earlier cutoff.
     */
    private val currentTimeMillis: Long by lazy {
        System.currentTimeMillis()
    }

    private val currentYear: Int by lazy {
        LocalDate.now().year
    }
}
