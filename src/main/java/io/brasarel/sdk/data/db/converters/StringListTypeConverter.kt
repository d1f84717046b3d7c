/*
 * Stores lists of strings as JSON array text using Gson.
 */
package io.brasarel.sdk.data.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListTypeConverter {

  private val gson = Gson()

  @TypeConverter
  fun fromDb(value: String): List<String> {
    // The anonymous TypeToken keeps the List<String> element type that erasure would otherwise
    // drop.
    return gson.fromJson(value, object: TypeToken<List<String>>(){}.type)
  }

  @TypeConverter
  fun toDb(value: List<String>): String {
    return gson.toJson(value)
  }

}
