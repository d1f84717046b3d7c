/*
 * Room entity for one user's action on a message with a timetoken; each nested enum holds the
 * string written to the database and a converter for both directions.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverter

/**
 * The composite key allows at most one row per message, user and type.
 */
@Entity(tableName = "message_actions", primaryKeys = ["message_id", "user_id", "type"])
data class MessageActionEntity(
  @ColumnInfo(name = "message_id") val messageId: Long,
  @ColumnInfo(name = "user_id") val userId: Long,
  val type: Type,
  val action: Action,
  val timetoken: Long
) {
  enum class Type(val sql_name: String) {
    Reactions("reactions");

    class Converter {
      @TypeConverter
      fun fromDb(value: String): Type {
        // Linear search by sql_name; a stored string matching no constant makes !! throw
        // NullPointerException.
        return values().find { it.sql_name == value }!!
      }

      @TypeConverter
      fun toDb(value: Type): String {
        return value.sql_name
      }
    }
  }

  enum class Action(val sql_name: String) {
    Angry("Angry"),
    Sad("Sad"),
    Wow("Wow"),
    Haha("Haha"),
    Like("Like"),
    Love("Love");

    class Converter {
      @TypeConverter
      fun fromDb(value: String): Action {
        // As in Type.Converter, an unknown stored string throws instead of returning null.
        return values().find { it.sql_name == value }!!
      }

      @TypeConverter
      fun toDb(value: Action): String {
        return value.sql_name
      }
    }
  }
}
