/*
 * Room access to chat lists, message pages and streams, unread counts, message actions and chat
 * removal, mostly read through the chats_preview and messages_view views. Room re-queries Flow and
 * PagingSource results whenever a table they read changes, so callers observe rather than poll.
 * The message lists share one rule: soft-deleted rows (deleted = 1) are dropped and the newest id
 * comes first. deleteChat wraps three table deletes in one transaction.
 */
package io.brasarel.sdk.data.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.data.db.tables.MessageActionEntity
import io.brasarel.sdk.data.db.views.ChatPreview
import io.brasarel.sdk.data.db.views.FullMessageView
import kotlinx.coroutines.flow.Flow

@Dao
interface MessagingDao {

    /**
     * ChatPreview is filled from the m_ and c_ prefixed view columns by name, so a column added to
     * the view must also be listed here before ChatPreview can receive it.
     */
    @Query("SELECT `m_id`, `m_chatId`, `m_type`, `m_created`, `m_text`, `m_is_read`, `m_is_seen`, `m_self`, `m_deleted`, `m_author_id`, `m_author_name`, `m_author_avatar`, `m_attachment_id`, `m_attachment_position`, `m_attachment_channel`, `m_attachment_created_at`, `m_attachment_updated_at`, `m_attachment_published_at`, `m_attachment_headline`, `m_attachment_content`, `m_attachment_comments`, `m_attachment_comments_count`, `m_attachment_locale`, `m_attachment_version`, `m_attachment_options_show_author`, `m_attachment_options_show_comments`, `m_attachment_options_show_reactions`, `m_attachment_story_id`, `m_attachment_story_name`, `m_attachment_author_id`, `m_attachment_author_email`, `m_attachment_author_name`, `m_attachment_author_image`, `m_chat_info_name`, `m_chat_info_description`, `m_chat_info_accessType`, `m_members_info_ids`, `m_members_info_names`, `m_pinned_story_id`, `m_pinned_story_channel_id`, `m_pinned_story_title`, `m_pinned_story_subtitle`, `m_pinned_post_id`, `m_pinned_post_story_id`, `m_pinned_post_channel_id`, `m_pinned_post_title`, `m_pinned_post_type`, `m_reactions_likes`, `m_reactions_love`, `m_reactions_haha`, `m_reactions_wow`, `m_reactions_sad`, `m_reactions_angry`, `c_id`, `c_channel_id`, `c_name`, `c_description`, `c_type`, `c_access_type`, `c_permissions`, `c_created`, `c_updated`, `c_receive_push`, `c_image`, `c_unread`, `c_users_count`, `c_recipient_id` FROM chats_preview")
    fun chats(): Flow<List<ChatPreview>>

    /**
     * Newest first, deleted messages left out; the paging key is an Int position into this
     * ordering.
     */
    @Query("SELECT * FROM messages_view WHERE chatId=:chatId AND deleted = 0 ORDER BY id DESC")
    fun chatMessages(chatId: Long): PagingSource<Int, FullMessageView>

    /**
     * Same filter and order as chatMessages, but the whole chat comes as one list that is emitted
     * again on every change instead of being loaded page by page.
     */
    @Query("SELECT * FROM messages_view WHERE chatId=:chatId AND deleted = 0 ORDER BY id DESC")
    fun getChatMessages(chatId: Long): Flow<List<FullMessageView>>

    /**
     * Emits the highest-id non-deleted message, or null when the chat has no messages or all of
     * them are deleted.
     */
    @Transaction
    @Query("SELECT * FROM messages_view WHERE chatId=:chatId AND deleted = 0 ORDER BY id DESC LIMIT 1")
    fun lastMessageFlow(chatId: Long): Flow<FullMessageView?>

    /**
     * Unlike the chat queries, this one does not filter on deleted, so a soft-deleted message is
     * still returned by its id.
     */
    @Transaction
    @Query("SELECT * FROM messages_view WHERE id=:messageId LIMIT 1")
    suspend fun getMessageById(messageId: Long): FullMessageView

    /**
     * Counts unread, non-own messages and attachments of the chat and re-emits whenever
     * messages_view changes; with nothing unread, GROUP BY yields no row rather than 0.
     */
    @Query("SELECT\n" +
            "    count(*) as unread \n" +
            "FROM \n" +
            "    messages_view \n" +
            "WHERE \n" +
            "    is_read=0 \n" +
            "    AND type IN ('message','attachment') \n" +
            "    AND messages_view.self=0\n" +
            "    AND chatId=:chatId\n" +
            "GROUP BY chatId ")
    fun getUnreadMessagesFlow(chatId: Long): Flow<Int?>

    /**
     * Matches on the action column, not on type; null when no row matches.
     */
    @Query("SELECT * FROM message_actions WHERE message_id=:messageId  AND `action`=:reaction")
    suspend fun getMessageAction(messageId: Long, reaction: String): MessageActionEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveMessageActions(actions: List<MessageActionEntity>)

    @Query("DELETE FROM message_actions WHERE message_actions.timetoken=:messageId")
    suspend fun deleteMessageAction(messageId: Long)

    /**
     * Helper for deleteChat; called on its own, it runs outside that transaction.
     */
    @Query("DELETE FROM message WHERE chatId=:chatId")
    suspend fun __deleteMessages(chatId: Long)

    @Query("DELETE FROM chats WHERE id=:chatId")
    suspend fun __deleteChat(chatId: Long)

    @Query("DELETE FROM chat_to_member WHERE chat_id=:chatId")
    suspend fun __deleteRelations(chatId: Long)

    // Removes the chat together with its messages and member relations
    @Transaction
    suspend fun deleteChat(chatId: Long) {
        // Inside the transaction, a failure in any delete rolls back the others, so a chat never
        // keeps only part of its rows.
        __deleteChat(chatId)
        __deleteMessages(chatId)
        __deleteRelations(chatId)
    }
}
