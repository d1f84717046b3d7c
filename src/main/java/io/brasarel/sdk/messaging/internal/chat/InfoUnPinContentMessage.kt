/*
 * Chat message that announces content was unpinned. pinType, pinId and pinTitle identify that
 * content.
 */
package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.types.DB

/**
 * Its fields match InfoPinContentMessage exactly, so the concrete class chosen when decoding is
 * what marks this as an unpin.
 */
class InfoUnPinContentMessage(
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
