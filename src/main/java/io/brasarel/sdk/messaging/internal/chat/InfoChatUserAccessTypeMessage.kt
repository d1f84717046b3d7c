/*
 * Chat message that lists access settings for individual users. They are read from the users key
 * as a list of UserAccess entries.
 */
package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.types.DB

class InfoChatUserAccessTypeMessage(
    messageId: Long,
    chatId: Long,
    authorId: Long,
    authorName: String,
    type: DB.ChatType,
    timestamp: Long,
    @SerializedName("users")
    val users: List<UserAccess>
) : ChatPubnubMessage(
    messageId,
    chatId,
    authorId,
    authorName,
    type,
    timestamp
) {
    /**
     * There is no SerializedName here, so the JSON keys for each entry are id and access.
     */
    class UserAccess(val id: Long, val access: DB.MemberAccess)
}
