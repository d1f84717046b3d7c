package io.brasarel.sdk.messaging.db.tables

/**
 * The other side's read receipt in a chat: the last message id read by another member.
 */
class TableOtherMessageRR(
    val chatId: Long,
    val messageId: Long
)
