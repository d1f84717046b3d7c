package io.brasarel.sdk.messaging.db.dto

/**
 * Built from SELECT_UNREAD_INFO_SQL; its columns are aliased chat, channel and new, not these
 * names.
 */
class UnreadInfo(val chatId: Long, val channelId: Long, val count: Int)
