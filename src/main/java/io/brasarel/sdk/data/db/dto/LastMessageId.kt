/*
 * Plain pair of a chat id and one message id within it.
 */
package io.brasarel.sdk.data.db.dto

data class LastMessageId(
    val chatId: Long,
    val messageId: Long
)
