/*
 * Room view giving one row per chat for a chat list. Each row holds the chat's own columns
 * prefixed c_, its latest non-deleted message prefixed m_, and a count of unread incoming
 * messages. Two CTEs over messages_view compute the latest message and the unread count, and both
 * are left-joined onto chats, so a chat with no messages still appears. ChatPreview reads those
 * columns back and embeds the message as FullMessageView. toChat then turns the row into the
 * domain Chat and leaves the message out.
 */
package io.brasarel.sdk.data.db.views

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import androidx.room.Embedded
import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.data.types.ChatAccessType
import io.brasarel.sdk.data.types.ChatType
import io.brasarel.sdk.domain.entity.Chat
import java.util.Date

/**
 * Worked example: chat 7 has message 10 (read), message 11 (unread, self=0, type message) and
 * message 12 (deleted). last_full_messages takes max(id) among non-deleted rows, which is 11, and
 * unread_messages counts only 11, giving 1. Unread counts only include the types message and
 * attachment and exclude rows with self=1. The outer filter matches on id alone, so it gives one
 * row per chat only while ids are unique across all of messages_view, and "latest" means highest
 * id. Each m_ alias must equal m_ plus a FullMessageView column name for Room to map it.
 */
@DatabaseView(
    viewName = "chats_preview",
    value = "WITH \n" +
        "last_full_messages as (SELECT * FROM messages_view WHERE id in (SELECT max(id) from messages_view WHERE deleted = 0  GROUP BY chatId ) ),\n" +
        "unread_messages as (SELECT chatId as chatId, count(*) as unread FROM messages_view WHERE is_read=0 AND type IN ('message','attachment') AND messages_view.self=0 AND deleted = 0 GROUP BY chatId )\n" +
        "\n" +
        "SELECT \n" +
        "chats.id as c_id,\n" +
        "chats.channel_id as c_channel_id,\n" +
        "chats.name as c_name,\n" +
        "chats.description as c_description,\n" +
        "chats.type as c_type,\n" +
        "chats.access_type as c_access_type,\n" +
        "chats.permissions as c_permissions,\n" +
        "chats.created as c_created,\n" +
        "chats.updated as c_updated,\n" +
        "chats.receive_push as c_receive_push,\n" +
        "chats.image as c_image,\n" +
        "chats.users_count as c_users_count,\n" +
        "chats.recipient_id as c_recipient_id,\n" +
        "\n" +
        "\n" +
        "\n" +
        "\n" +
        "unread_messages.unread as c_unread,\n" +
        "\n" +
        "\n" +
        "last_full_messages.id as m_id,\n" +
        "last_full_messages.chatId as m_chatId,\n" +
        "last_full_messages.type as m_type,\n" +
        "last_full_messages.created as m_created,\n" +
        "last_full_messages.text as m_text,\n" +
        "last_full_messages.is_read as m_is_read,\n" +
        "last_full_messages.is_seen as m_is_seen,\n" +
        "last_full_messages.self as m_self,\n" +
        "last_full_messages.deleted as m_deleted,\n" +
        "last_full_messages.author_id as m_author_id,\n" +
        "last_full_messages.author_name as m_author_name,\n" +
        "last_full_messages.author_avatar as m_author_avatar,\n" +
        "last_full_messages.attachment_id as m_attachment_id,\n" +
        "last_full_messages.attachment_position as m_attachment_position,\n" +
        "last_full_messages.attachment_channel as m_attachment_channel,\n" +
        "last_full_messages.attachment_created_at as m_attachment_created_at,\n" +
        "last_full_messages.attachment_updated_at as m_attachment_updated_at,\n" +
        "last_full_messages.attachment_published_at as m_attachment_published_at,\n" +
        "last_full_messages.attachment_headline as m_attachment_headline,\n" +
        "last_full_messages.attachment_options_show_author as m_attachment_options_show_author,\n" +
        "last_full_messages.attachment_options_show_comments as m_attachment_options_show_comments,\n" +
        "last_full_messages.attachment_options_show_comments as m_attachment_options_show_reactions,\n" +
        "last_full_messages.attachment_story_id as m_attachment_story_id,\n" +
        "last_full_messages.attachment_story_name as m_attachment_story_name,\n" +
        "last_full_messages.attachment_author_id as m_attachment_author_id,\n" +
        "last_full_messages.attachment_author_email as m_attachment_author_email,\n" +
        "last_full_messages.attachment_author_name as m_attachment_author_name,\n" +
        "last_full_messages.attachment_author_image as m_attachment_author_image,\n" +
        "last_full_messages.attachment_content as m_attachment_content,\n" +
        "last_full_messages.attachment_comments as m_attachment_comments,\n" +
        "last_full_messages.attachment_comments_count as m_attachment_comments_count,\n" +
        "last_full_messages.attachment_locale as m_attachment_locale,\n" +
        "last_full_messages.attachment_version as m_attachment_version,\n" +
        "last_full_messages.chat_info_name as m_chat_info_name,\n" +
        "last_full_messages.chat_info_description as m_chat_info_description,\n" +
        "last_full_messages.chat_info_accessType as m_chat_info_accessType,\n" +
        "last_full_messages.members_info_ids as m_members_info_ids,\n" +
        "last_full_messages.members_info_names as m_members_info_names,\n" +
        "last_full_messages.pinned_story_id as m_pinned_story_id,\n" +
        "last_full_messages.pinned_story_channel_id as m_pinned_story_channel_id,\n" +
        "last_full_messages.pinned_story_title as m_pinned_story_title,\n" +
        "last_full_messages.pinned_story_subtitle as m_pinned_story_subtitle,\n" +
        "last_full_messages.pinned_post_id as m_pinned_post_id,\n" +
        "last_full_messages.pinned_post_story_id as m_pinned_post_story_id,\n" +
        "last_full_messages.pinned_post_channel_id as m_pinned_post_channel_id,\n" +
        "last_full_messages.pinned_post_title as m_pinned_post_title,\n" +
        "last_full_messages.pinned_post_type as m_pinned_post_type,\n" +
        "\n" +
        "last_full_messages.reactions_angry as m_reactions_angry,\n" +
        "last_full_messages.reactions_sad as m_reactions_sad,\n" +
        "last_full_messages.reactions_wow as m_reactions_wow,\n" +
        "last_full_messages.reactions_haha as m_reactions_haha,\n" +
        "last_full_messages.reactions_love as m_reactions_love,\n" +
        "last_full_messages.reactions_likes as m_reactions_likes\n" +
        "\n" +
        "\n" +
        "from chats \n" +
        "left join last_full_messages on last_full_messages.chatId = chats.id\n" +
        "left join unread_messages on unread_messages.chatId = chats.id"
)
/**
 * unread is nullable because a chat with no qualifying unread messages has no unread_messages row
 * to join. message is null when every m_ column is null, which happens when the chat has no
 * non-deleted message.
 */
data class ChatPreview(
    @ColumnInfo(name = "c_id") val id: Long,
    @ColumnInfo(name = "c_channel_id") val channelId: Long?,
    @ColumnInfo(name = "c_name") val name: String,
    @ColumnInfo(name = "c_description") val description: String?,
    @ColumnInfo(name = "c_type") val type: ChatType,
    @ColumnInfo(name = "c_access_type") val accessType: ChatAccessType,
    @ColumnInfo(name = "c_permissions") val permissions: ChatAccess,
    @ColumnInfo(name = "c_created") val created: Date,
    @ColumnInfo(name = "c_updated") val updated: Date,
    @ColumnInfo(name = "c_receive_push") val receivePush: Boolean,
    @ColumnInfo(name = "c_image") val image: String?,
    @ColumnInfo(name = "c_unread") val unread: Int?,
    @ColumnInfo(name = "c_users_count") val usersCount: Int,
    @ColumnInfo(name = "c_recipient_id") val recipientId: Long?,
    @Embedded(prefix = "m_") val message: FullMessageView?
) {

    // Builds the domain Chat from the chat columns only, so the embedded last message is dropped.
    // A missing unread count becomes 0; for example, a chat with no unread rows yields unread = 0
    // instead of null.
    fun toChat() = Chat(
        id = id,
        channelId = channelId,
        name = name,
        description = description,
        type = when (type) {
            // Each when here is an expression over an enum, so it must be exhaustive. Adding a
            // constant to ChatType, ChatAccessType or ChatAccess stops this from compiling until
            // the new constant is mapped.
            ChatType.Direct -> Chat.Type.Direct
            ChatType.Group -> Chat.Type.Group
        },
        accessType = when (accessType) {
            ChatAccessType.Private -> Chat.AccessType.Private
            ChatAccessType.PublicRead -> Chat.AccessType.PublicRead
            ChatAccessType.PublicWrite -> Chat.AccessType.PublicWrite
        },
        permissions = when (permissions) {
            ChatAccess.Admin -> Chat.Access.Admin
            ChatAccess.Member -> Chat.Access.Member
            ChatAccess.Reader -> Chat.Access.Reader
            ChatAccess.Banned -> Chat.Access.Banned
            ChatAccess.None -> Chat.Access.None
        },
        created = created,
        updated = updated,
        receivePush = receivePush,
        image = image,
        unread = unread ?: 0,
        usersCount = usersCount,
        recipientId = recipientId
    )
}
