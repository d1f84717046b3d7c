/*
 * Holds a chat message that refers to a post by id, read from JSON by Gson, and maps it to an
 * Attachment MessageEntity that keeps the message text alongside the post id.
 */
package io.brasarel.sdk.messaging.events.messages

import com.google.gson.annotations.SerializedName

import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.messaging.Timetoken
import io.brasarel.sdk.messaging.events.chat.ChatServiceEvent

class AttachmentMessageEvent(
    @SerializedName("timetoken") override val timetoken: Long,
    @SerializedName("chatId") val chatId: Long,
    @SerializedName("chatName") val chatName: String,
    @SerializedName("author") val userId: Long,
    @SerializedName("authorName") val userName: String,
    @SerializedName("text") val text: String,
    @SerializedName("data") val attachment: Post,
) : ChatServiceEvent {

    /**
     * Only the id of the JSON "data" object is read, and Gson ignores any other keys in it.
     */
    class Post(
        @SerializedName("id") val id: Long
    )

    /**
     * The timetoken becomes both the entity id and the published date. The nested post id is
     * wrapped in MessageEntity.Attachment, and the pinned and members fields stay null.
     */
    override fun toEntity(): MessageEntity = MessageEntity(
        id = timetoken,
        chatId = chatId,
        type = MessageType.Attachment,
        published = Timetoken.toDate(timetoken),
        text = text,
        author = MessageEntity.Member(userId, userName),
        attachment = MessageEntity.Attachment(attachment.id),
        chatInfo = MessageEntity.ChatInfo(chatName, null, null),
        membersInfo = null,
        pinnedStory = null,
        pinnedPost = null
    )
}
