/*
 * Room converters that store java.util.Date as epoch-millisecond Long and back, passing null
 * through both ways.
 */
package io.brasarel.sdk.v2.data.db

import androidx.room.TypeConverter

import java.util.Date

class GenericTypeConverter {


    @TypeConverter
    fun dateToLong(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun longToDate(value: Long?): Date? {
        return value?.let { Date(it) }
    }
}
