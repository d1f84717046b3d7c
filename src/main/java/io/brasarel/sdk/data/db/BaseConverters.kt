/*
 * Room converter storing java.util.Date as epoch milliseconds and reading it back.
 */
package io.brasarel.sdk.data.db

import androidx.room.TypeConverter
import java.util.Date

internal object BaseConverters {
  class DateConverter {
    @TypeConverter fun from(value: Long) = Date(value)
    @TypeConverter fun to(value: Date) = value.time
  }
}
