/*
 * Maps one row of the Room table "message" to a message, flattening author, attachment, chat,
 * member and pinned-item data into prefixed columns of that same row.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.types.ChatAccessType
import io.brasarel.sdk.v2.types.PostType
import java.util.Date

/**
 * Each embedded column gets its prefix before the nested column name, so the author's id is stored
 * as author_id and the pinned post's channel as pinned_post_channel_id.
 */
@Entity(tableName = "message")
class MessageEntity(
    @PrimaryKey val id: Long,
    val chatId: Long,
    val type: MessageType,
    @ColumnInfo(name = "created") val published: Date,
    val text: String,
    @Embedded(prefix = "author_") val author: Member,
    @Embedded(prefix = "attachment_") val attachment: Attachment?,
    @Embedded(prefix = "chat_info_") val chatInfo: ChatInfo?,
    @Embedded(prefix = "members_info_") val membersInfo: MembersInfo?,
    @Embedded(prefix = "pinned_story_") val pinnedStory: PinnedStory?,
    @Embedded(prefix = "pinned_post_") val pinnedPost: PinnedPost?
) {

    data class Member(val id: Long, val name: String)

    data class Attachment(val id: Long)

    /**
     * Room reads a nullable embedded object as null when all its columns are null, so a ChatInfo
     * with all three fields null reads back as null.
     */
    data class ChatInfo(
        val name: String?,
        val description: String?,
        val accessType: ChatAccessType?,
    )

    /**
     * The like count is stored under the column name likes.
     */
    data class Reactions(
        @ColumnInfo(name = "likes") val like: Int,
        val love: Int,
        val haha: Int,
        val wow: Int,
        val sad: Int,
        val angry: Int
    )

    data class MembersInfo(val ids: List<Long>, val names: List<String>)

    data class PinnedStory(
        val id: Long,
        @ColumnInfo(name = "channel_id") val channelId: Long,
        val title: String,
        @ColumnInfo(name = "subtitle") val subTitle: String
    )

    /**
     * This column is stored as pinned_post_story_id.
     */
    data class PinnedPost(
        val id: Long,
        @ColumnInfo(name = "story_id") val storyId: Long,
        @ColumnInfo(name = "channel_id") val channelId: Long,
        val title: String,
        val type: PostType?,
    )
}
