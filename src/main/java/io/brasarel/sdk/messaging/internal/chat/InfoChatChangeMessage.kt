/*
 * Chat message that reports a change to a chat. Its details sit in a nested Data object.
 */
package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.types.DB

/**
 * data has no SerializedName, so Gson reads it from the JSON key named data.
 */
class InfoChatChangeMessage(
    messageId: Long,
    chatId: Long,
    authorId: Long,
    authorName: String,
    type: DB.ChatType,
    timestamp: Long,
    val data: Data
) : ChatPubnubMessage(
    messageId,
    chatId,
    authorId,
    authorName,
    type,
    timestamp
) {
    /**
     * All three fields are nullable, so a key missing from the JSON leaves its field null.
     */
    class Data(
        @SerializedName("admin")
        val admin: Long?,
        @SerializedName("channelId")
        val channel: Long?,
        @SerializedName("name")
        val name: String?
    )
}
