package io.brasarel.sdk.messaging.db.dto

import androidx.room.ColumnInfo

/**
 * Built from SELECT_UNREAD_INFO_SQL; its columns are aliased chat, channel and new, which
 * ColumnInfo maps onto these fields.
 */
class UnreadInfo(
    @ColumnInfo(name = "chat") val chatId: Long,
    @ColumnInfo(name = "channel") val channelId: Long,
    @ColumnInfo(name = "new") val count: Int
)
