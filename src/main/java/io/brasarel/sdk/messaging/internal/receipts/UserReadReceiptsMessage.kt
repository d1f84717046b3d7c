/*
 * Batches receipts, each pairing a chat ID with a message ID.
 */
package io.brasarel.sdk.messaging.internal.receipts

internal class UserReadReceiptsMessage(
    val states: List<Receipt>
) : IReceiptsMessage {
    class Receipt(val chatId: Long, val messageId: Long)
}
