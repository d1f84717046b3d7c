/*
 * Chat message that shares a card. It carries accompanying message text and the card's id, type
 * and title.
 */
package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.types.DB

/**
 * cardType uses DB.PinnedType, the same enum that the pin and unpin messages use for pinType.
 */
class SharedCardMessage(
    messageId: Long,
    chatId: Long,
    authorId: Long,
    authorName: String,
    type: DB.ChatType,
    timestamp: Long,
    @SerializedName("message")
    val message: String,
    @SerializedName("cardId")
    val cardId: Long,
    @SerializedName("cardType")
    val cardType: DB.PinnedType,
    @SerializedName("cardTitle")
    val cardTitle: String
) : ChatPubnubMessage(
    messageId, chatId,
    authorId,
    authorName,
    type,
    timestamp
)
