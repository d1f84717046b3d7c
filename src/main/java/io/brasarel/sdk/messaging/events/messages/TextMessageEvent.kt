/*
 * Holds a plain text chat message read from JSON by Gson and converts it into a MessageEntity of
 * type Message.
 */
package io.brasarel.sdk.messaging.events.messages

import com.google.gson.annotations.SerializedName

import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.messaging.Timetoken
import io.brasarel.sdk.messaging.events.chat.ChatServiceEvent

class TextMessageEvent(
    @SerializedName("timetoken") override val timetoken: Long,
    @SerializedName("chatId") val chatId: Long,
    @SerializedName("chatName") val chatName: String,
    @SerializedName("author") val userId: Long,
    @SerializedName("authorName") val userName: String,
    @SerializedName("text") val text: String,
) : ChatServiceEvent {

    /**
     * The timetoken gives both the id and the date via Timetoken.toDate. Unlike the attachment
     * event, attachment stays null, and chatInfo carries only the chat name.
     */
    override fun toEntity(): MessageEntity = MessageEntity(
        id = timetoken,
        chatId = chatId,
        type = MessageType.Message,
        published = Timetoken.toDate(timetoken),
        text = text,
        author = MessageEntity.Member(userId, userName),
        attachment = null,
        chatInfo = MessageEntity.ChatInfo(chatName, null, null),
        membersInfo = null,
        pinnedStory = null,
        pinnedPost = null
    )
}
