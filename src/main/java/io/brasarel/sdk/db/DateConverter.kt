/*
 * Lets Room store a Date as its epoch milliseconds and rebuild it, with null mapping to null both
 * ways.
 */
package io.brasarel.sdk.db

import androidx.room.TypeConverter
import java.util.Date

class DateConverter: BaseRoomConverter<Date, Long> {
    @TypeConverter
    override fun from(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    override fun to(time: Long?): Date? {
        return time?.let { Date(time) }
    }
}
