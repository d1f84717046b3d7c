package io.brasarel.sdk.messaging.internal.receipts

/**
 * Receipt for one chat: everything up to lastMessageId counts as read.
 */
internal class ChatReadReceiptsMessage(
    /**
     * The Chat ID on which the messages have been read
     */
    val chatId: Long,
    /**
     * Message ID of the last read message
     */
    val lastMessageId: Long
) : IReceiptsMessage
