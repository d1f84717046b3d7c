/*
 * Turns a parsed notice that a chat's description changed into a stored message of type
 * ChangeChatDescription. The timetoken becomes both the row id and, through Timetoken.toDate, the
 * publish date. The acting user is the author, and the chat info carries the chat name together
 * with the new text.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.data.db.tables.MessageEntity.ChatInfo
import io.brasarel.sdk.data.db.tables.MessageEntity.Member
import io.brasarel.sdk.messaging.Timetoken

class ChangeChatDescriptionEvent(
    @SerializedName("timetoken")
    override val timetoken: Long,
    @SerializedName("chatId")
    val chatId: Long,
    @SerializedName("chatName")
    val chatName: String,
    @SerializedName("actionAuthor")
    val userId: Long,
    @SerializedName("actionAuthorName")
    val userName: String,
    @SerializedName("data")
    val data: Data,
) : ChatServiceEvent {
    class Data(
        @SerializedName("payload")
        val description: String,
    )

    override fun toEntity(): MessageEntity {
        return MessageEntity(
            id = timetoken,
            chatId = chatId,
            type = MessageType.ChangeChatDescription,
            published = Timetoken.toDate(timetoken),
            text = "",
            author = Member(
                id = userId,
                name = userName,
            ),
            chatInfo = ChatInfo(
                name = chatName,
                description = data.description,
                accessType = null,
            ),
            attachment = null,
            membersInfo = null,
            pinnedStory = null,
            pinnedPost = null,
        )
    }
}
