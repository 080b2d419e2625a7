/*
 * Room type converters that map a Date to its epoch milliseconds as a Long and back; null passes
 * through in both directions.
 */
package com.gartenia.datalayer.converters

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
    @TypeConverter
    fun fromDate(value: Date?): Long? = value?.time

    @TypeConverter
    fun toDate(value: Long?): Date? = value?.let { Date(it) }
}
