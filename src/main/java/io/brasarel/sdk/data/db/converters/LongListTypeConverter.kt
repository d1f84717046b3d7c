/*
 * Stores lists of Long as JSON array text using Gson.
 */
package io.brasarel.sdk.data.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LongListTypeConverter {

  private val gson = Gson()

  @TypeConverter
  fun fromDb(value: String): List<Long> {
    // The anonymous TypeToken captures List<Long>, so Gson parses elements as Long rather than
    // Double.
    return gson.fromJson(value, object: TypeToken<List<Long>>(){}.type)
  }

  @TypeConverter
  fun toDb(value: List<Long>): String {
    return gson.toJson(value)
  }

}
