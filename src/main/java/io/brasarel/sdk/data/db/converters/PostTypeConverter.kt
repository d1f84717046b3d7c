/*
 * Stores PostType by raw string; null or unrecognised stored values read back as null rather than
 * failing.
 */
package io.brasarel.sdk.data.db.converters

import androidx.room.TypeConverter
import io.brasarel.sdk.v2.types.PostType

class PostTypeConverter {

  @TypeConverter fun fromDb(value: String?): PostType? =
    PostType.values().firstOrNull { it.raw == value }

  @TypeConverter fun toDb(type: PostType?): String? {
    return type?.raw
  }

}
