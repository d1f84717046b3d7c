/*
 * Holds a chat event saying a story was unpinned, filled in by Gson from the keys named in
 * @SerializedName, and maps it to a MessageEntity of type UnPinStory.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.messaging.Timetoken

/**
 * The JSON keys actionAuthor and actionAuthorName fill userId and userName, which become the
 * entity's author.
 */
class UnPinStoryToChatEvent(
    @SerializedName("timetoken") override val timetoken: Long,
    @SerializedName("chatId") val chatId: Long,
    @SerializedName("chatName") val chatName: String,
    @SerializedName("actionAuthor") val userId: Long,
    @SerializedName("actionAuthorName") val userName: String,
) : ChatServiceEvent {

    /**
     * The timetoken gives both the row id and the publish date. The text is empty, and the
     * attachment and pinned fields stay null even though a story is involved.
     */
    override fun toEntity(): MessageEntity = MessageEntity(
        id = timetoken,
        chatId = chatId,
        type = MessageType.UnPinStory,
        published = Timetoken.toDate(timetoken),
        text = "",
        author = MessageEntity.Member(userId, userName),
        attachment = null,
        chatInfo = MessageEntity.ChatInfo(chatName, null, null),
        membersInfo = null,
        pinnedStory = null,
        pinnedPost = null
    )
}
