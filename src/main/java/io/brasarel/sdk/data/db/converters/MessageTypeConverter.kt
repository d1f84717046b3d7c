/*
 * Stores MessageType as its raw string; an unrecognised stored value throws NoSuchElementException
 * on read.
 */
package io.brasarel.sdk.data.db.converters

import androidx.room.TypeConverter
import io.brasarel.chat_sdk.db.entity.types.MessageType

class MessageTypeConverter {

  @TypeConverter fun fromDb(value: String) = MessageType.values().first { it.raw == value }
  @TypeConverter fun toDb(value: MessageType) = value.raw

}
