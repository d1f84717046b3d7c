/*
 * Stores AttachmentType by its raw string; reading an unrecognised stored string throws
 * NoSuchElementException.
 */
package io.brasarel.sdk.data.db.converters

import androidx.room.TypeConverter
import io.brasarel.chat_sdk.db.entity.types.AttachmentType

class AttachmentTypeConverter {

  @TypeConverter fun fromDb(value: String) = AttachmentType.values().first { it.raw == value }
  @TypeConverter fun toDb(value: AttachmentType) = value.raw

}
