/*
 * Chat message that announces pinned content. The content is identified by pin type, id and title,
 * along with the shared header.
 */
package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.types.DB

/**
 * Fields and keys match InfoUnPinContentMessage, so only the class tells a pin from an unpin.
 */
class InfoPinContentMessage(
    messageId: Long,
    chatId: Long,
    authorId: Long,
    authorName: String,
    type: DB.ChatType,
    timestamp: Long,
    @SerializedName("pinType")
    val pinType: DB.PinnedType,
    @SerializedName("pinId")
    val pinId: Long,
    @SerializedName("pinTitle")
    val pinTitle: String
) : ChatPubnubMessage(
    messageId,
    chatId,
    authorId,
    authorName,
    type,
    timestamp
)
