/*
 * Turns a parsed chat creation notice into a stored message of type Create. It carries no data
 * object, so only the header fields are used. The timetoken serves as the row id and, through
 * Timetoken.toDate, as the publish date. The acting user becomes the author, and the chat info
 * holds just the name. The text is empty and every optional slot is null.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.data.db.tables.MessageEntity.ChatInfo
import io.brasarel.sdk.data.db.tables.MessageEntity.Member
import io.brasarel.sdk.messaging.Timetoken

class CreateChatEvent(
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
) : ChatServiceEvent {
    override fun toEntity(): MessageEntity {
        return MessageEntity(
            id = timetoken,
            chatId = chatId,
            type = MessageType.Create,
            published = Timetoken.toDate(timetoken),
            text = "",
            author = Member(
                id = userId,
                name = userName,
            ),
            chatInfo = ChatInfo(
                name = chatName,
                description = null,
                accessType = null,
            ),
            attachment = null,
            membersInfo = null,
            pinnedStory = null,
            pinnedPost = null,
        )
    }
}
