/*
 * Pairs a chat id with the id of its last read message.
 */
package io.brasarel.messaging.beans

import com.google.gson.annotations.SerializedName

data class ChatReadReceips(
    @SerializedName("chatId") val chatId: Long,
    @SerializedName("lastReadMessage") val messageId: Long
)
