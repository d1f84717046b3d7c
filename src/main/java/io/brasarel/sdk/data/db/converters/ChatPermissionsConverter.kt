/*
 * Stores ChatAccess as its raw string; an unrecognised stored value throws NoSuchElementException
 * on read.
 */
package io.brasarel.sdk.data.db.converters

import androidx.room.TypeConverter
import io.brasarel.sdk.data.types.ChatAccess

class ChatPermissionsConverter {

  @TypeConverter fun fromDb(value: String) = ChatAccess.values().first { it.raw == value }
  @TypeConverter fun toDb(value: ChatAccess) = value.raw

}
