/*
 * Keeps the chats table and reads chat previews from the chats_preview view, as paged sources or
 * flows. Writes go through the double-underscore upsert and delete queries, which the public
 * methods wrap. saveChats runs delete-all and upsert in one transaction, so a full refresh
 * replaces the table atomically, while updateOne is a read-modify-write with no transaction around
 * it. The preview queries pick group chats by membership permission and direct chats only once
 * they hold a message or attachment, and sort by last message id.
 */
package io.brasarel.sdk.data.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import io.brasarel.sdk.data.db.tables.ChatEntity
import io.brasarel.sdk.data.db.views.ChatPreview
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ChatsDao {
    /**
     * Upserts, so adding a chat whose id already exists updates that row instead of failing.
     */
    open suspend fun addChat(entity: ChatEntity) {
        __save(entity)
    }

    @Upsert(entity = ChatEntity::class)
    abstract suspend fun __save(chat: ChatEntity)

    /**
     * The whole list is written in one call; rows with known ids are updated and the rest are
     * inserted.
     */
    @Upsert(entity = ChatEntity::class)
    abstract suspend fun __save(chats: List<ChatEntity>)
    @Query("DELETE FROM chats")
    abstract suspend fun __deleteAll()
    @Query("DELETE FROM chats WHERE chats.id == :chatId")
    abstract suspend fun __delete(chatId: Long)
    /**
     * An empty list expands to IN () and deletes nothing.
     */
    @Query("DELETE FROM chats WHERE chats.id IN(:chatIds)")
    abstract suspend fun __delete(chatIds: List<Long>)

    open suspend fun removeChat(chatId: Long) {
        __delete(chatId)
    }

    open suspend fun removeChats(chatIds: List<Long>) {
        __delete(chatIds)
    }

    /**
     * With deleteAll true, the table is emptied and refilled inside one transaction, so chats
     * missing from the new list disappear and observers never see an empty table in between. With
     * false, existing chats that are not in the list stay.
     */
    @Transaction
    open suspend fun saveChats(chats: List<ChatEntity>, deleteAll: Boolean) {
        if (deleteAll) __deleteAll()
        __save(chats)
    }

    /**
     * The read and the write are separate statements with no transaction, so the saved row is
     * built from the value read at the start. If function returns null the save is skipped and the
     * row stays as it was.
     */
    open suspend fun updateOne(chatId: Long, function: (ChatEntity) -> ChatEntity?) {
        // Declared non-null, so chatId must name an existing chat.
        val chat: ChatEntity = getChatById(chatId)
        function(chat)?.let {
            __save(it)
        }
    }

    @Query("SELECT * FROM chats WHEre chats.id =:chatId LIMIT 1")
    abstract suspend fun getChatById(chatId: Long): ChatEntity

    /**
     * Room re-runs this on any change to chats, so it can emit the same chat again after writes to
     * other rows.
     */
    @Query("SELECT * FROM chats WHEre chats.id =:chatId LIMIT 1")
    abstract fun getChatFlowById(chatId: Long): Flow<ChatEntity>

    @Query("SELECT * FROM chats WHEre chats.id IN (:chatIds)")
    abstract fun getChatsFlowById(chatIds: List<Long>): Flow<List<ChatEntity>>

    /**
     * Same selection and order as observeFollowedChats below, as a flow of the whole list.
     */
    @Transaction
    @Query("SELECT `m_id`, `m_chatId`, `m_type`, `m_created`, `m_text`, `m_is_read`, `m_is_seen`, `m_self`, `m_deleted`, `m_author_id`, `m_author_name`, `m_author_avatar`, `m_attachment_id`, `m_attachment_position`, `m_attachment_channel`, `m_attachment_created_at`, `m_attachment_updated_at`, `m_attachment_published_at`, `m_attachment_headline`, `m_attachment_content`, `m_attachment_comments`, `m_attachment_comments_count`, `m_attachment_locale`, `m_attachment_version`, `m_attachment_options_show_author`, `m_attachment_options_show_comments`, `m_attachment_options_show_reactions`, `m_attachment_story_id`, `m_attachment_story_name`, `m_attachment_author_id`, `m_attachment_author_email`, `m_attachment_author_name`, `m_attachment_author_image`, `m_chat_info_name`, `m_chat_info_description`, `m_chat_info_accessType`, `m_members_info_ids`, `m_members_info_names`, `m_pinned_story_id`, `m_pinned_story_channel_id`, `m_pinned_story_title`, `m_pinned_story_subtitle`, `m_pinned_post_id`, `m_pinned_post_story_id`, `m_pinned_post_channel_id`, `m_pinned_post_title`, `m_pinned_post_type`, `m_reactions_likes`, `m_reactions_love`, `m_reactions_haha`, `m_reactions_wow`, `m_reactions_sad`, `m_reactions_angry`, `c_id`, `c_channel_id`, `c_name`, `c_description`, `c_type`, `c_access_type`, `c_permissions`, `c_created`, `c_updated`, `c_receive_push`, `c_image`, `c_unread`, `c_users_count`, `c_recipient_id` FROM chats_preview WHERE (c_type = 'Group' AND c_permissions IN('Admin','Member','Reader')) OR (c_type = 'Direct' AND m_type IN ('message','attachment')) ORDER BY m_id DESC, c_name")
    abstract fun getFollowedChatPreviewListFlow(): Flow<List<ChatPreview>>

    /**
     * No filter is applied: every row of chats is returned, in no guaranteed order.
     */
    @Transaction
    @Query("SELECT `chats`.`id` AS `id`, `chats`.`channel_id` AS `channel_id`, `chats`.`name` AS `name`, `chats`.`description` AS `description`, `chats`.`type` AS `type`, `chats`.`access_type` AS `access_type`, `chats`.`permissions` AS `permissions`, `chats`.`created` AS `created`, `chats`.`updated` AS `updated`, `chats`.`receive_push` AS `receive_push`, `chats`.`image` AS `image`, `chats`.`users_count` AS `users_count`, `chats`.`recipient_id` AS `recipient_id` FROM chats")
    abstract fun getFollowedChatListFlow(): Flow<List<ChatEntity>>

    /**
     * Each insert, update or delete on chats re-emits the full id list.
     */
    @Query("SELECT id FROM chats")
    abstract fun observeJoinedChatsIds(): Flow<List<Long>>

    /**
     * Group chats the user belongs to, and direct chats that hold a message or attachment; newest
     * last message first.
     */
    @Query("SELECT `m_id`, `m_chatId`, `m_type`, `m_created`, `m_text`, `m_is_read`, `m_is_seen`, `m_self`, `m_deleted`, `m_author_id`, `m_author_name`, `m_author_avatar`, `m_attachment_id`, `m_attachment_position`, `m_attachment_channel`, `m_attachment_created_at`, `m_attachment_updated_at`, `m_attachment_published_at`, `m_attachment_headline`, `m_attachment_content`, `m_attachment_comments`, `m_attachment_comments_count`, `m_attachment_locale`, `m_attachment_version`, `m_attachment_options_show_author`, `m_attachment_options_show_comments`, `m_attachment_options_show_reactions`, `m_attachment_story_id`, `m_attachment_story_name`, `m_attachment_author_id`, `m_attachment_author_email`, `m_attachment_author_name`, `m_attachment_author_image`, `m_chat_info_name`, `m_chat_info_description`, `m_chat_info_accessType`, `m_members_info_ids`, `m_members_info_names`, `m_pinned_story_id`, `m_pinned_story_channel_id`, `m_pinned_story_title`, `m_pinned_story_subtitle`, `m_pinned_post_id`, `m_pinned_post_story_id`, `m_pinned_post_channel_id`, `m_pinned_post_title`, `m_pinned_post_type`, `m_reactions_likes`, `m_reactions_love`, `m_reactions_haha`, `m_reactions_wow`, `m_reactions_sad`, `m_reactions_angry`, `c_id`, `c_channel_id`, `c_name`, `c_description`, `c_type`, `c_access_type`, `c_permissions`, `c_created`, `c_updated`, `c_receive_push`, `c_image`, `c_unread`, `c_users_count`, `c_recipient_id` FROM chats_preview WHERE (c_type = 'Group' AND c_permissions IN('Admin','Member','Reader')) OR (c_type = 'Direct' AND m_type IN ('message','attachment')) ORDER BY m_id DESC, c_name")
    /**
     * A direct chat with no message has a NULL m_type, so the IN test fails and the chat is left
     * out, while a group chat whose permission is 'Reader' is kept. In DESC order SQLite places
     * NULL m_id after every number, so rows without a last message come after all rows that have
     * one, sorted among themselves by c_name.
     */
    abstract fun observeFollowedChats(): PagingSource<Int, ChatPreview>

    @Query("SELECT `m_id`, `m_chatId`, `m_type`, `m_created`, `m_text`, `m_is_read`, `m_is_seen`, `m_self`, `m_deleted`, `m_author_id`, `m_author_name`, `m_author_avatar`, `m_attachment_id`, `m_attachment_position`, `m_attachment_channel`, `m_attachment_created_at`, `m_attachment_updated_at`, `m_attachment_published_at`, `m_attachment_headline`, `m_attachment_content`, `m_attachment_comments`, `m_attachment_comments_count`, `m_attachment_locale`, `m_attachment_version`, `m_attachment_options_show_author`, `m_attachment_options_show_comments`, `m_attachment_options_show_reactions`, `m_attachment_story_id`, `m_attachment_story_name`, `m_attachment_author_id`, `m_attachment_author_email`, `m_attachment_author_name`, `m_attachment_author_image`, `m_chat_info_name`, `m_chat_info_description`, `m_chat_info_accessType`, `m_members_info_ids`, `m_members_info_names`, `m_pinned_story_id`, `m_pinned_story_channel_id`, `m_pinned_story_title`, `m_pinned_story_subtitle`, `m_pinned_post_id`, `m_pinned_post_story_id`, `m_pinned_post_channel_id`, `m_pinned_post_title`, `m_pinned_post_type`, `m_reactions_likes`, `m_reactions_love`, `m_reactions_haha`, `m_reactions_wow`, `m_reactions_sad`, `m_reactions_angry`, `c_id`, `c_channel_id`, `c_name`, `c_description`, `c_type`, `c_access_type`, `c_permissions`, `c_created`, `c_updated`, `c_receive_push`, `c_image`, `c_unread`, `c_users_count`, `c_recipient_id` FROM chats_preview WHERE c_type = 'Direct' AND m_type IN ('message','attachment') ORDER BY m_id DESC, c_name")
    /**
     * Matches the direct-chat half of observeFollowedChats, so a direct chat shows up in both
     * sources.
     */
    abstract fun observeDirectChats(): PagingSource<Int, ChatPreview>
}
