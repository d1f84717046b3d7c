/*
 * Chat message that carries a level as a plain String under the level key, along with the shared
 * header fields.
 */
package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.types.DB

class InfoChatLevelMessage(
    messageId: Long,
    chatId: Long,
    authorId: Long,
    authorName: String,
    type: DB.ChatType,
    timestamp: Long,
    @SerializedName("level")
    val level: String
) : ChatPubnubMessage(
    messageId,
    chatId,
    authorId,
    authorName,
    type,
    timestamp
)
