package io.brasarel.sdk.messaging.db.pojo

import androidx.room.ColumnInfo

/**
 * One row per chat with its count of unread messages.
 */
class UnreadCount(
    @ColumnInfo(name = "chat") val chatId: Long,
    @ColumnInfo(name = "new") val unread: Int
)
