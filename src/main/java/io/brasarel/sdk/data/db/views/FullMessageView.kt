/*
 * Defines a Room database view that joins each stored message with its author's avatar, the chat's
 * read receipts, the attached item, per-message reaction counts and a deletion marker, and turns
 * each row into a domain Message. Room fills FullMessageView from the view's columns, and the
 * embedded prefixes split the columns into the author, attachment, chat info, member list, pinned
 * story, pinned post and reaction groups. toMessage then picks one builder per MessageType. Every
 * builder passes the same first eight values and replaces a missing group with "", -1 or a zero
 * count. The only nulls passed on are the attachment post and the pinned post type.
 */
package io.brasarel.sdk.data.db.views

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import androidx.room.Embedded
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.ItemEntity
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.data.mapping.toPost
import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.data.types.ChatAccessType
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Message
import java.util.Date

/**
 * The _reactions CTE keeps one row per message_id that has at least one action, with correlated
 * subqueries counting each action name. A message with two "Like" rows and one "Sad" row gives
 * likes 2, sad 1 and zero for the other four. Messages with no actions get no CTE row, so the LEFT
 * JOIN leaves all reactions_ columns NULL. is_read and is_seen compare the chat's receipt ids with
 * message.id: with read_receipts.self = 40, message 37 gives is_read 1. With no receipt row,
 * ifnull gives 0, which is false for any positive id. deleted is true only when a deleted_messages
 * row matches the message id. self is true when the author equals chat_user_info.user_id.
 */
@DatabaseView(
    viewName = "messages_view",
    value = "WITH _reactions as (SELECT DISTINCT\n" +
        "message_id,\n" +
        "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Angry\" ) as angry,\n" +
        "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Sad\" ) as sad,\n" +
        "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Wow\" ) as wow,\n" +
        "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Haha\" ) as haha,\n" +
        "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Love\" ) as love, \n" +
        "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Like\" ) as likes\n" +
        "FROM message_actions)         \n" +
        "        \n" +
        "SELECT \n" +
        "message.id as id,\n" +
        "message.chatId as chatId,\n" +
        "message.type as type,\n" +
        "message.created as created,\n" +
        "message.text as text,\n" +
        "\n" +
        "ifnull(read_receipts.self,0)>=message.id as is_read,\n" +
        "ifnull(read_receipts.other,0)>=message.id as is_seen,\n" +
        "message.author_id==chat_user_info.user_id as self,\n" +
        "ifnull(deleted_messages.message_id,0)==message.id as deleted,\n" +
        "\n" +
        "message.author_id as author_id,\n" +
        "message.author_name as author_name,\n" +
        "members.avatar as author_avatar,\n" +
        "\n" +
        "items.id as attachment_id,\n" +
        "items.position as attachment_position,\n" +
        "items.channel as attachment_channel,\n" +
        "items.created_at as attachment_created_at,\n" +
        "items.updated_at as attachment_updated_at,\n" +
        "items.published_at as attachment_published_at,\n" +
        "items.headline as attachment_headline,\n" +
        "items.options_show_author as attachment_options_show_author,\n" +
        "items.options_show_comments as attachment_options_show_comments,\n" +
        "items.options_show_comments as attachment_options_show_reactions,\n" +
        "items.story_id as attachment_story_id,\n" +
        "items.story_name as attachment_story_name,\n" +
        "items.author_id as attachment_author_id,\n" +
        "items.author_email as attachment_author_email,\n" +
        "items.author_name as attachment_author_name,\n" +
        "items.author_image as attachment_author_image,\n" +
        "items.content as attachment_content,\n" +
        "items.comments as attachment_comments,\n" +
        "items.comments_count as attachment_comments_count,\n" +
        "items.locale as attachment_locale,\n" +
        "items.version as attachment_version,\n" +
        "\n" +
        "message.chat_info_name as chat_info_name,\n" +
        "message.chat_info_description as chat_info_description,\n" +
        "message.chat_info_accessType as chat_info_accessType,\n" +
        "\n" +
        "message.members_info_ids as members_info_ids,\n" +
        "message.members_info_names as members_info_names,\n" +
        "\n" +
        "message.pinned_story_id as pinned_story_id,\n" +
        "message.pinned_story_channel_id as pinned_story_channel_id,\n" +
        "message.pinned_story_title as pinned_story_title,\n" +
        "message.pinned_story_subtitle as pinned_story_subtitle,\n" +
        "\n" +
        "message.pinned_post_id as pinned_post_id,\n" +
        "message.pinned_post_story_id as pinned_post_story_id,\n" +
        "message.pinned_post_channel_id as pinned_post_channel_id,\n" +
        "message.pinned_post_title as pinned_post_title,\n" +
        "message.pinned_post_type as pinned_post_type,\n" +
        "\n" +
        "_reactions.angry as reactions_angry,\n" +
        "_reactions.sad as reactions_sad,\n" +
        "_reactions.wow as reactions_wow,\n" +
        "_reactions.haha as reactions_haha,\n" +
        "_reactions.love as reactions_love,\n" +
        "_reactions.likes as reactions_likes\n" +
        "\n" +
        "\n" +
        "FROM message\n" +
        "LEFT JOIN members on members.id==message.author_id\n" +
        "LEFT JOIN read_receipts on message.chatId = read_receipts.chat_id \n" +
        "LEFT JOIN items on items.id = message.attachment_id\n" +
        "LEFT JOIN _reactions on message.id==_reactions.message_id\n" +
        "LEFT JOIN deleted_messages on message.id==deleted_messages.message_id\n" +
        "JOIN chat_user_info"
)
data class FullMessageView(
    val id: Long,
    val chatId: Long,
    val type: MessageType,
    @ColumnInfo(name = "created") val published: Date,
    val text: String,
    @ColumnInfo(name = "is_read") val isRead: Boolean,
    @ColumnInfo(name = "is_seen") val isSeen: Boolean,
    val self: Boolean,
    val deleted: Boolean,
    @Embedded(prefix = "author_") val author: Member,
    @Embedded(prefix = "attachment_") val attachment: ItemEntity?,
    @Embedded(prefix = "chat_info_") val chatInfo: MessageEntity.ChatInfo?,
    @Embedded(prefix = "members_info_") val membersInfo: MessageEntity.MembersInfo?,
    @Embedded(prefix = "pinned_story_") val pinnedStory: MessageEntity.PinnedStory?,
    @Embedded(prefix = "pinned_post_") val pinnedPost: MessageEntity.PinnedPost?,
    @Embedded(prefix = "reactions_") val reactions: MessageEntity.Reactions?,
) {
    // Filled from author_id and author_name, taken from the message row, and from author_avatar,
    // taken from the members join. The avatar is nullable because the LEFT JOIN to members can
    // find no row.
    data class Member(
        val id: Long,
        val name: String,
        val avatar: String?,
    )

    // The when has no else branch, so a new MessageType value fails to compile until a builder is
    // added here. Only TextMessage and AttachmentMessage builders carry text and reactions.
    fun toMessage(): Message =
        when(type) {
            MessageType.Create -> this.toCreateMessage()
            MessageType.Join -> this.toJoinMessage()
            MessageType.Leave -> this.toLeaveMessage()
            MessageType.AddUsers -> this.toAddUsersMessage()
            MessageType.RemoveUsers -> this.toRemoveUsersMessage()
            MessageType.ChangeChatName -> this.toChangeChatNameMessage()
            MessageType.ChangeChatDescription -> this.toChangeChatDescriptionMessage()
            MessageType.ChangeChatAccessType -> this.toChangeChatAccessTypeMessage()
            MessageType.PinStory -> this.toPinStoryMessage()
            MessageType.PinPost -> this.toPinPostMessage()
            MessageType.UnPinStory -> this.toUnPinStoryMessage()
            MessageType.UnPinPost -> this.toUnPinPostMessage()
            MessageType.Message -> this.toTextMessage()
            MessageType.Attachment -> this.toAttachmentMessage()
        }

    // Every system-event builder starts with the same eight values: id, chatId, the chat name or
    // "" when no chat_info_ columns are set, published, the author as a domain member, isRead,
    // isSeen and self.
    private fun toCreateMessage() =
        Message.CreateMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self
        )

    private fun toJoinMessage() =
        Message.JoinMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self
        )

    private fun toLeaveMessage() =
        Message.LeaveMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self
        )

    // The ids and names lists come from the members_info_ columns. They become empty lists when
    // the group is null or a list is null, so callers always get non-null lists.
    private fun toAddUsersMessage() =
        Message.AddUsersMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self,
            membersInfo?.ids.orEmpty(),
            membersInfo?.names.orEmpty()
        )

    // Mirrors the add-users builder. The affected members come from the same members_info_
    // columns, and empty lists are used when they are absent.
    private fun toRemoveUsersMessage() =
        Message.RemoveUsersMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self,
            membersInfo?.ids.orEmpty(),
            membersInfo?.names.orEmpty()
        )

    // The trailing value is read from the same chatInfo.name as the chat-name argument, so both
    // fields of the result hold the same string, or "" when chat info is missing.
    private fun toChangeChatNameMessage() =
        Message.ChangeChatNameMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self,
            chatInfo?.name ?: ""
        )

    // The last argument is the chat description from the chat_info_ columns, or "" when the group
    // or the field is null.
    private fun toChangeChatDescriptionMessage() =
        Message.ChangeChatDescriptionMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self,
            chatInfo?.description ?: ""
        )

    // The storage access type is mapped to the domain enum. A null group, a null field or any
    // other value all become Private.
    private fun toChangeChatAccessTypeMessage() =
        Message.ChangeChatAccessTypeMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self,
            when (chatInfo?.accessType) {
                // Only the two public storage values have domain counterparts; the else branch
                // covers everything else.
                ChatAccessType.PublicRead -> Chat.AccessType.PublicRead
                ChatAccessType.PublicWrite -> Chat.AccessType.PublicWrite
                else -> Chat.AccessType.Private
            }
        )

    // Missing pinned story data becomes -1 for the channel and story ids and "" for the title and
    // subtitle. Callers that need to detect an absent pin check for -1.
    private fun toPinStoryMessage() =
        Message.PinStoryMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self,
            pinnedStory?.channelId ?: -1,
            pinnedStory?.id ?: -1,
            pinnedStory?.title ?: "",
            pinnedStory?.subTitle ?: ""
        )

    // Uses the same -1 and "" defaults as the story pin, but pinnedPost?.type is passed through,
    // so the post type stays null when the group or the field is missing.
    private fun toPinPostMessage() =
        Message.PinPostMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self,
            pinnedPost?.channelId ?: -1,
            pinnedPost?.id ?: -1,
            pinnedPost?.title ?: "",
            pinnedPost?.type
        )

    // Un-pin events carry only the shared eight values; the pinned_story_ columns are not read.
    private fun toUnPinStoryMessage() =
        Message.UnPinStoryMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self
        )

    // Like un-pin story, this builder reads only the shared values and ignores the pinned_post_
    // columns.
    private fun toUnPinPostMessage() =
        Message.UnPinPostMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self
        )

    // Message.Reactions takes its counts by position in the order like, love, haha, wow, sad,
    // angry. This differs from the column order in the view, so a reordering here swaps counts
    // silently. A null reactions group, meaning the message has no actions, gives six zeros.
    private fun toTextMessage() =
        Message.TextMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self,
            text,
            Message.Reactions(
                reactions?.like ?: 0,
                reactions?.love ?: 0,
                reactions?.haha ?: 0,
                reactions?.wow ?: 0,
                reactions?.sad ?: 0,
                reactions?.angry ?: 0
            )
        )

    // Same as the text message, plus the attached item converted by toPost. It stays null when the
    // items join found no row, because Room then leaves the embedded attachment null.
    private fun toAttachmentMessage() =
        Message.AttachmentMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self,
            text,
            attachment?.toPost(),
            Message.Reactions(
                reactions?.like ?: 0,
                reactions?.love ?: 0,
                reactions?.haha ?: 0,
                reactions?.wow ?: 0,
                reactions?.sad ?: 0,
                reactions?.angry ?: 0
            )
        )

    /**
     * The author row carries only id, name and avatar, so the email is empty, the member is never
     * marked deleted and has no chat access, and a null avatar becomes "".
     */
    private fun toMember() = io.brasarel.sdk.domain.entity.Member(
        id = author.id,
        name = author.name,
        email = "",
        avatar = author.avatar ?: "",
        deleted = false,
        access = ChatAccess.None
    )
}
