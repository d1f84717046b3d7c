package io.brasarel.sdk.messaging.db.tables

/**
 * The current user's read receipt in a chat: the last message id they have read.
 */
class TableMyMessageRR(
    val chatId: Long,
    val messageId: Long
)
