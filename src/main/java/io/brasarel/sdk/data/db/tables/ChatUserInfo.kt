/*
 * Room entity for a chat user's id, name and nullable avatar; rows inserted without an explicit id
 * all share one fixed primary key.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chat_user_info")
data class ChatUserInfo(
  @PrimaryKey val id: Long = 42,
  @ColumnInfo(name = "user_id") val userId: Long,
  @ColumnInfo(name = "user_name") val userName: String,
  @ColumnInfo(name = "user_avatar") val userAvatar: String?
)
