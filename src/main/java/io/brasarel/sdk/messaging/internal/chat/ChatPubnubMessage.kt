/*
 * Defines the common header of chat messages, mapped to JSON through Gson's SerializedName. Each
 * subclass passes these six values up and adds its own fields.
 */
package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.messaging.internal.PubnubMessage
import io.brasarel.sdk.types.DB

/**
 * The SerializedName keys are the JSON field names, so messageId is read from id and authorId is
 * read from author.
 */
abstract class ChatPubnubMessage(
    @SerializedName("id")
    val messageId: Long,
    @SerializedName("chatId")
    val chatId: Long,
    @SerializedName("author")
    val authorId: Long,
    @SerializedName("authorName")
    val authorName: String?,
    @SerializedName("chatType")
    val type: DB.ChatType,
    @SerializedName("timestamp")
    val timestamp: Long
) : PubnubMessage
