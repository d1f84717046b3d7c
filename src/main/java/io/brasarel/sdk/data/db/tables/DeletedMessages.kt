/*
 * Room entity recording deleted message ids; the id is the primary key, so each message is stored
 * at most once.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "deleted_messages")
data class DeletedMessages(
  @PrimaryKey @ColumnInfo(name = "message_id") val messageId: Long
)
