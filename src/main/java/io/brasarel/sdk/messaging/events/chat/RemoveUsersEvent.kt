/*
 * Turns a parsed notice that users were removed from a chat into a stored message of type
 * RemoveUsers. Its shape and mapping match the add users event, differing only in the message
 * type. The timetoken gives both the row id and, through Timetoken.toDate, the publish date. The
 * acting user becomes the author, and the removed users' ids and names go into the members info.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.data.db.tables.MessageEntity.ChatInfo
import io.brasarel.sdk.data.db.tables.MessageEntity.Member
import io.brasarel.sdk.data.db.tables.MessageEntity.MembersInfo
import io.brasarel.sdk.messaging.Timetoken

class RemoveUsersEvent(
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
     * Holds the removed users as two separate lists taken from the users and userNames keys.
     * toEntity passes them on unchanged, and nothing here checks that their counts match.
     */
    class Data(
        @SerializedName("userNames")
        val names: List<String>,
        @SerializedName("users")
        val ids: List<Long>,
    )

    override fun toEntity(): MessageEntity {
        return MessageEntity(
            id = timetoken,
            chatId = chatId,
            type = MessageType.RemoveUsers,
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
            membersInfo = MembersInfo(
                ids = data.ids,
                names = data.names
            ),
            attachment = null,
            pinnedStory = null,
            pinnedPost = null,
        )
    }
}
