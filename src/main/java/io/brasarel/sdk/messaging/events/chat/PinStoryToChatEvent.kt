/*
 * Turns a parsed notice that a story was pinned to a chat into a stored message of type PinStory.
 * The story is read from pinnedContent inside data, the same key the pinned post event uses, so
 * the key alone does not show which shape is inside. toEntity puts the story's id, channel, title
 * and subtitle into a PinnedStory. The timetoken gives the row id and date, and the acting user is
 * the author.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.data.db.tables.MessageEntity.ChatInfo
import io.brasarel.sdk.data.db.tables.MessageEntity.Member
import io.brasarel.sdk.data.db.tables.MessageEntity.PinnedStory
import io.brasarel.sdk.messaging.Timetoken

class PinStoryToChatEvent(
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
        val story: Story

    ) {
        /**
         * Unlike the pinned post, title and subtitle are declared non-null here and are copied
         * without a fallback.
         */
        class Story(
            @SerializedName("id")
            val id: Long,
            @SerializedName("channelId")
            val channelId: Long,
            @SerializedName("title")
            val title: String,
            @SerializedName("subtitle")
            val subtitle: String,
        )
    }

    override fun toEntity(): MessageEntity {
        return MessageEntity(
            id = timetoken,
            chatId = chatId,
            type = MessageType.PinStory,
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
            pinnedStory = PinnedStory(
                id = data.story.id,
                channelId = data.story.channelId,
                title = data.story.title,
                subTitle = data.story.subtitle
            ),
            attachment = null,
            membersInfo = null,
            pinnedPost = null,
        )
    }
}
