/*
 * Holds a chat event saying a post was unpinned, filled in by Gson from the JSON keys named in
 * @SerializedName, and turns it into a MessageEntity of type UnPinPost for storage.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.messaging.Timetoken

class UnPinPostToChatEvent(
    @SerializedName("timetoken") override val timetoken: Long,
    @SerializedName("chatId") val chatId: Long,
    @SerializedName("chatName") val chatName: String,
    @SerializedName("actionAuthor") val userId: Long,
    @SerializedName("actionAuthorName") val userName: String,
) : ChatServiceEvent {

    /**
     * The timetoken serves both as the row id and, through Timetoken.toDate, as the publish date.
     * The text is empty, and the attachment, members and pinned fields stay null, so only the
     * author and chat name carry data.
     */
    override fun toEntity(): MessageEntity = MessageEntity(
        id = timetoken,
        chatId = chatId,
        type = MessageType.UnPinPost,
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
