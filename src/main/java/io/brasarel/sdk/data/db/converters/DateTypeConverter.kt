/*
 * Converts Date to epoch milliseconds for storage and back on read.
 */
package io.brasarel.sdk.data.db.converters

import androidx.room.TypeConverter
import java.util.Date

class DateTypeConverter {

  @TypeConverter
  fun fromDb(value: Long): Date = Date(value)

  @TypeConverter
  fun toDb(value: Date): Long = value.time

}
