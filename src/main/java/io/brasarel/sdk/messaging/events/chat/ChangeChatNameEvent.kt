/*
 * Turns a parsed chat rename notice into a stored message of type ChangeChatName, with its id and
 * date taken from the timetoken and the acting user as author. Both names reach the entity.
 * chatName goes to the chat info name, and the name from the data object goes into the chat info
 * description slot.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.data.db.tables.MessageEntity.ChatInfo
import io.brasarel.sdk.data.db.tables.MessageEntity.Member
import io.brasarel.sdk.messaging.Timetoken

class ChangeChatNameEvent(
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
    /**
     * Gson reads this value from the JSON key name inside data, and toEntity passes it on
     * unchanged.
     */
    class Data(
        @SerializedName("name")
        val name: String,
    )

    override fun toEntity(): MessageEntity {
        return MessageEntity(
            id = timetoken,
            chatId = chatId,
            type = MessageType.ChangeChatName,
            published = Timetoken.toDate(timetoken),
            text = "",
            author = Member(
                id = userId,
                name = userName,
            ),
            chatInfo = ChatInfo(
                name = chatName,
                description = data.name,
                accessType = null,
            ),
            attachment = null,
            membersInfo = null,
            pinnedStory = null,
            pinnedPost = null,
        )
    }
}
