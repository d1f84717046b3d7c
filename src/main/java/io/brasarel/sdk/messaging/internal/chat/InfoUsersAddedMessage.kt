/*
 * Chat message that lists the users added to a chat. It holds their ids and names in two lists.
 */
package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.types.DB

/**
 * userIds and userNames are decoded as separate JSON arrays, and this class does not check that
 * their lengths match.
 */
class InfoUsersAddedMessage(
    messageId: Long,
    chatId: Long,
    authorId: Long,
    authorName: String,
    type: DB.ChatType,
    timestamp: Long,
    @SerializedName("userIds")
    val userIds: List<Long>,
    @SerializedName("userNames")
    val userNames: List<String>
) : ChatPubnubMessage(
    messageId,
    chatId,
    authorId,
    authorName,
    type,
    timestamp
)
