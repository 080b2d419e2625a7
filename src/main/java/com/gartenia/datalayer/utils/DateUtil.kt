/*
 * Converts between dates, durations and the text a user types for them. Durations are held as a
 * Double count of minutes, and its fraction is part of a minute. formatDisplayTimeLong and
 * formatDisplayTimeShort render that value, and getHoursMinutesSecondsAsDouble reads an HH:MM:SS
 * string back into it. formatInputForCreatingDisplayTime and formatInputForDisplayTime shape
 * partly typed text toward the HH:MM:SS form, and both first pass the text through
 * formatNumberLastInputWithOnlyColons. The date helpers read dates in the device's default time
 * zone and keep no state between calls.
 */
package com.gartenia.datalayer.utils

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    // Private Constants:
    private const val DATE_FORMAT_SHORT = "MM/dd/yyyy"

    // Public Methods:
    // Get just the date (load at midnight with no time)
    fun removeTime(date: Date): Date {
        // Calendar.getInstance uses the default time zone, so the result is local midnight of the
        // same day, e.g. 3:45 PM becomes 00:00.
        val cal = Calendar.getInstance()
        cal.time = date
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.time
    }

    fun getFullWeeks(startDate: Date, endDate: Date): Long {
        val startLocalDateTime: LocalDateTime =
            LocalDateTime.ofInstant(startDate.toInstant(), ZoneId.systemDefault())
        val endLocalDateTime: LocalDateTime =
            LocalDateTime.ofInstant(endDate.toInstant(), ZoneId.systemDefault())

        // WEEKS.between counts only whole weeks and drops the rest: 13 days gives 1, 6 days gives
        // 0, and an end before the start gives a negative count.
        return ChronoUnit.WEEKS.between(startLocalDateTime, endLocalDateTime)
    }

    fun getHoursBetweenRoundUp(startDate: Date, endDate: Date): Long {
        val startLocalDateTime: LocalDateTime =
            LocalDateTime.ofInstant(startDate.toInstant(), ZoneId.systemDefault())
        val endLocalDateTime: LocalDateTime =
            LocalDateTime.ofInstant(endDate.toInstant(), ZoneId.systemDefault())

        // HOURS.between truncates, so a partial final hour is dropped here and added back below.
        val hours: Long = ChronoUnit.HOURS.between(startLocalDateTime, endLocalDateTime)

        val dateMinusHours: LocalDateTime = startLocalDateTime.plusHours(hours)

        // If start plus the whole hours still falls short of end, a partial hour remains; e.g. 2 h
        // 10 min gives hours 2, start + 2 h is before end, so the result is 3, while exactly 2 h
        // returns 2.
        val hasRemainingMinuteSeconds: Boolean = dateMinusHours < endLocalDateTime

        return if (hasRemainingMinuteSeconds) {
            hours + 1
        } else {
            hours
        }
    }

    fun formatDisplayTimeLong(doublePercentageMinutes: Double): String {
        // The integer part is whole minutes and the fraction is a share of a minute, turned into
        // truncated seconds: 90.5 gives 90 * 60 + 30 = 5430 seconds.
        val totalSeconds: Long = (doublePercentageMinutes.toInt() * 60L) + ((doublePercentageMinutes - doublePercentageMinutes.toInt()) * 60).toInt()
        val seconds = totalSeconds % 60
        // 5430 seconds splits into 30 s, (5400 / 60) % 60 = 30 min and 90 / 60 = 1 h.
        val minutes = ((totalSeconds - seconds) / 60) % 60
        val hours = ((totalSeconds - seconds) / 60) / 60

        // Seconds are left out, so 90.5 reads "1 Hours, 30 Min".
        return "$hours Hours, $minutes Min"
    }

    fun formatDisplayTimeShort(doublePercentageMinutes: Double): String {
        val totalSeconds: Long = (doublePercentageMinutes.toInt() * 60L) + ((doublePercentageMinutes - doublePercentageMinutes.toInt()) * 60).toInt()
        val seconds = totalSeconds % 60
        val minutes = ((totalSeconds - seconds) / 60) % 60
        val hours = ((totalSeconds - seconds) / 60) / 60

        // Each field below 10 gets a leading zero, so 90.5 becomes "01:30:30"; hours of 100 or
        // more print all their digits.
        return "${if (hours < 10) "0" else ""}$hours:${if (minutes < 10) "0" else ""}$minutes:${if (seconds < 10) "0" else ""}$seconds"
    }

    fun getHoursMinutesSecondsAsDouble(input: String): Double {
        // Drop a trailing character that is neither a digit nor a colon
        val formattedText = formatNumberLastInputWithOnlyColons(input)

        // The two digits of each HH:MM:SS field; the total is in minutes, the unit of durations
        val hours = formattedText.subSequence(0, 2)
        val minutes = formattedText.subSequence(3, 5)
        // Needs at least 8 characters after trimming, or subSequence throws.
        val seconds = formattedText.subSequence(6, 8)

        // Each field is converted to minutes, so "01:30:30" gives 60 + 30 + 0.5 = 90.5, the
        // inverse of formatDisplayTimeShort; a field that is not all digits counts as 0.
        val hoursInt =
            if (TextUtils.isDigitsOnly(hours)) (hours.toString().toIntOrNull() ?: 0) * 60 else 0
        val minutesInt =
            if (TextUtils.isDigitsOnly(minutes)) (minutes.toString().toIntOrNull() ?: 0) else 0
        val secondsInt =
            if (TextUtils.isDigitsOnly(seconds)) ((seconds.toString().toDoubleOrNull()
                ?: 0.0) / 60) else 0.0

        val totalSeconds = hoursInt + minutesInt + secondsInt

        return totalSeconds
    }

    fun formatInputForDisplayTime(input: String): String {
        // Drop a trailing character that is neither a digit nor a colon
        val formattedText = formatNumberLastInputWithOnlyColons(input)

        // Pads typed text out to the HH:MM:SS shape by its length, e.g. "1" becomes "00:00:01",
        // "12:3" becomes "12:03:00" and "12:34:5" becomes "12:34:05"; eight or more characters
        // come back unchanged.
        if (formattedText.isEmpty()) {
            return "00:00:00"
        } else if (formattedText.length == 1) {
            return "00:00:0$formattedText"
        } else if (formattedText.length == 2) {
            return "00:00:$formattedText"
        } else if (formattedText.length == 3) {
            return formattedText + "00:00"
        } else if (formattedText.length == 4) {
            return "${input.subSequence(0, 2)}:0${input[3]}:00"
        } else if (formattedText.length == 5) {
            return "${input.subSequence(0, 5)}:00"
        } else if (formattedText.length == 6) {
            return "${input.subSequence(0, 6)}00"
        } else if (formattedText.length == 7) {
            return "${input.subSequence(0, 6)}0${input[6]}"
        }

        return formattedText
    }

    fun formatInputForCreatingDisplayTime(input: String): String {
        // Drop a trailing character that is neither a digit nor a colon
        val formattedText = formatNumberLastInputWithOnlyColons(input)

        val textLength = formattedText.length

        if (textLength == 0) {
            return formattedText
        }

        // Only lengths 2 and 5 end a field and may need a separator
        if (textLength == 1 || textLength in 3..4 || textLength in 6..8) {

            return formattedText

        } else if (textLength == 2 || textLength == 5) {
            // Append a colon after a digit, otherwise drop the last character
            if (formattedText.last().isDigit()) {
                // Typing "12" yields "12:" and "12:34" yields "12:34:", so the user never types
                // the separators.
                return formattedText + ":"
            } else {
                // After trimming, the last character is a digit or a colon, so this drops a colon
                // typed too early, e.g. "1:" becomes "1".
                return formattedText.dropLast(1)
            }
        }

        return formattedText
    }

    /**
     * Only the last character is checked, as happens on each keystroke; a non-digit, non-colon
     * character earlier in the string is kept.
     */
    fun formatNumberLastInputWithOnlyColons(input: String): String {
        return if (input.isNotEmpty()) {
            val lastInput = input.last()

            if (lastInput.isDigit() || lastInput == ':') {
                input
            } else {
                input.dropLast(1)
            }
        } else {
            ""
        }
    }

    // Date to String
    fun formatDateShort(date: Date?): String? {
        if (date != null) {
            // A new formatter is built on each call, using month/day/year in the default locale
            // and time zone.
            val sdf = SimpleDateFormat(DATE_FORMAT_SHORT, Locale.getDefault())
            return sdf.format(date)
        }

        return null
    }
}
