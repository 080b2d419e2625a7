/*
 * Formats and converts distances between stored kilometers and the unit of the device locale.
 * getDistanceType picks Miles or Kilometers. formatDisplayDistanceForLocale converts kilometers to
 * that unit for display, and formatSaveDistanceForLocale turns a displayed value back into
 * kilometers. Each of them rounds half up to two decimals.
 */
package com.gartenia.datalayer.utils

import android.icu.util.LocaleData
import android.icu.util.ULocale
import android.os.Build
import com.gartenia.datalayer.enums.DistanceType
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object DistanceUtil {

    fun formatDisplayDistanceFromDisplayDouble(distance: Double?): String {
        // Shows the value as given, with no unit conversion; a null distance prints "0.00", and
        // the decimal separator follows the default locale.
        val df = DecimalFormat("0.00")
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(distance ?: 0.0)
    }

    fun formatDisplayDistanceForLocale(distance: Double?): String {
        val df = DecimalFormat("0.00")
        df.roundingMode = RoundingMode.HALF_UP

        return if (getDistanceType() == DistanceType.Miles) {
            // 10 km times 0.62137 gives 6.2137, shown as "6.21".
            val kilometersInMiles: Double = (distance ?: 0.0) * 0.62137
            df.format(kilometersInMiles)
        } else {
            df.format(distance ?: 0.0)
        }
    }

    fun formatSaveDistanceForLocale(displayDistance: Double?): Double? {
        if (displayDistance != null) {
            // Rounded text is parsed back, so it needs a '.' decimal separator
            val df = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
            df.roundingMode = RoundingMode.HALF_UP

            return if (getDistanceType() == DistanceType.Miles) {
                // Dividing by the same factor undoes the display conversion: 6.21 miles gives
                // about 9.994, saved as 9.99.
                val milesInKilometers: Double = (displayDistance / 0.62137)
                df.format(milesInKilometers).toDouble()
            } else {
                df.format(displayDistance).toDouble()
            }
        }

        return null
    }

    fun getDistanceType(): DistanceType {
        // From API 28 the ICU measurement system of the default locale decides; older versions use
        // miles only when the default locale equals Locale.US exactly.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (LocaleData.getMeasurementSystem(ULocale.getDefault()) == LocaleData.MeasurementSystem.US) {
                DistanceType.Miles
            } else {
                DistanceType.Kilometers
            }
        } else {
            if (Locale.getDefault() == Locale.US) {
                DistanceType.Miles
            } else {
                DistanceType.Kilometers
            }
        }
    }
}
