package io.brasarel.sdk.messaging.db.pojo

/**
 * One row per chat with its count of unread messages.
 */
class UnreadCount(
    val chatId: Long,
    val unread: Int
)
