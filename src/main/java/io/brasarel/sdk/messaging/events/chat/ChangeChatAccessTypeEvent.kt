/*
 * Turns a parsed notice that a chat's access type changed into a stored message of type
 * ChangeChatAccessType. The timetoken gives both the row id and the publish date, and the acting
 * user is the author. The new access type travels in the chat info. The text is empty and the
 * other payload slots are null.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.data.db.tables.MessageEntity.ChatInfo
import io.brasarel.sdk.data.db.tables.MessageEntity.Member
import io.brasarel.sdk.data.types.ChatAccessType
import io.brasarel.sdk.messaging.Timetoken

class ChangeChatAccessTypeEvent(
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
        @SerializedName("accessType")
        val accessType: ChatAccessType
    )

    override fun toEntity(): MessageEntity {
        return MessageEntity(
            id = timetoken,
            chatId = chatId,
            type = MessageType.ChangeChatAccessType,
            published = Timetoken.toDate(timetoken),
            text = "",
            author = Member(
                id = userId,
                name = userName,
            ),
            chatInfo = ChatInfo(
                name = chatName,
                description = null,
                accessType = data.accessType
            ),
            attachment = null,
            membersInfo = null,
            pinnedStory = null,
            pinnedPost = null,
        )
    }
}
