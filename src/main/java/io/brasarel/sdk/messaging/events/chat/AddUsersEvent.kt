/*
 * Turns a parsed notice that users were added to a chat into a stored chat message of type
 * AddUsers. Gson fills the fields from the JSON keys named in SerializedName. toEntity then uses
 * the timetoken as both the row id and, through Timetoken.toDate, the publish date. The acting
 * user becomes the author, and the added users' ids and names go into the members info.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.data.db.tables.MessageEntity.ChatInfo
import io.brasarel.sdk.data.db.tables.MessageEntity.Member
import io.brasarel.sdk.data.db.tables.MessageEntity.MembersInfo
import io.brasarel.sdk.messaging.Timetoken

class AddUsersEvent(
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
     * Holds the added users as two separate lists that toEntity passes on unchanged. Nothing here
     * checks that ids and names have the same count or line up in order.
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
            type = MessageType.AddUsers,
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
