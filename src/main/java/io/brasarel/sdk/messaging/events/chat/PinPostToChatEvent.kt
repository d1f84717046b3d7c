/*
 * Turns a parsed notice that a post was pinned to a chat into a stored message of type PinPost.
 * Gson reads the post from pinnedContent inside data. toEntity copies its ids, title and type into
 * a PinnedPost alongside the usual header fields: the timetoken as id and date source, the acting
 * user as author, and the chat name in the chat info. The pinned story and members slots stay
 * null.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.data.db.tables.MessageEntity.ChatInfo
import io.brasarel.sdk.data.db.tables.MessageEntity.Member
import io.brasarel.sdk.data.db.tables.MessageEntity.PinnedPost
import io.brasarel.sdk.messaging.Timetoken
import io.brasarel.sdk.v2.types.PostType

class PinPostToChatEvent(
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
        @SerializedName("pinnedContent")
        val post: Post,
    ) {
        /**
         * Type and title may be missing from the JSON. The title gets a fallback in toEntity,
         * while the type stays nullable all the way into the entity.
         */
        class Post(
            @SerializedName("id")
            val id: Long,
            @SerializedName("storyId")
            val storyId: Long,
            @SerializedName("channelId")
            val channelId: Long,
            @SerializedName("type")
            val type: PostType?,
            @SerializedName("title")
            val title: String?,
        )
    }

    override fun toEntity(): MessageEntity {
        return MessageEntity(
            id = timetoken,
            chatId = chatId,
            type = MessageType.PinPost,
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
            pinnedPost = PinnedPost(
                id = data.post.id,
                storyId = data.post.storyId,
                channelId = data.post.channelId,
                title = data.post.title ?: "",
                type = data.post.type
            ),
            attachment = null,
            membersInfo = null,
            pinnedStory = null,
        )
    }
}
