/*
 * Chat message that carries a payload under the payload key. The payload is kept as a raw String
 * and is not parsed here.
 */
package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.types.DB

class InfoChatPayloadMessage(
    messageId: Long,
    chatId: Long,
    authorId: Long,
    authorName: String,
    type: DB.ChatType,
    timestamp: Long,
    @SerializedName("payload")
    val payload: String
) : ChatPubnubMessage(
    messageId,
    chatId,
    authorId,
    authorName,
    type,
    timestamp
)
