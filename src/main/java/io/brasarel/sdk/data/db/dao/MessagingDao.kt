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

    @Query("select * from chats order by timestamp desc")
    fun chats(): Flow<List<ChatPreview>>

    /**
     * Newest first; the paging key is an Int position into this ordering.
     */
    @Query("select * from messages_view where chatId = :chatId order by timestamp desc")
    fun chatMessages(chatId: Long): PagingSource<Int, FullMessageView>

    @Query("select * from messages_view where chatId = :chatId order by timestamp desc")
    fun getChatMessages(chatId: Long): Flow<List<FullMessageView>>

    /**
     * Emits null while the chat has no messages, and again after the last one is deleted.
     */
    @Transaction
    @Query("select * from messages_view where chatId = :chatId order by timestamp desc limit 1")
    fun lastMessageFlow(chatId: Long): Flow<FullMessageView?>

    /**
     * Non-null return, so a missing id makes the call fail instead of yielding null.
     */
    @Transaction
    @Query("select * from messages_view where id = :messageId")
    suspend fun getMessageById(messageId: Long): FullMessageView

    /**
     * Counts rows with isRead = 0 and re-emits whenever the messages table changes.
     */
    @Query("select count(*) from messages m where m.chatId = :chatId and m.isRead = 0")
    fun getUnreadMessagesFlow(chatId: Long): Flow<Int>

    /**
     * Unlike the reaction lookup in MessageActionDao, this takes any one matching row with no
     * ordering.
     */
    @Query("select * from message_actions where messageId = :messageId and action = :reaction limit 1")
    suspend fun getMessageAction(messageId: Long, reaction: String): MessageActionEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveMessageActions(actions: List<MessageActionEntity>)

    @Query("delete from message_actions where messageId = :messageId")
    suspend fun deleteMessageAction(messageId: Long)

    @Query("delete from messages where chatId = :chatId")
    suspend fun __deleteMessages(chatId: Long)

    @Query("delete from chats where id = :chatId")
    suspend fun __deleteChat(chatId: Long)

    @Query("delete from chat_member_cross_ref where chatId = :chatId")
    suspend fun __deleteRelations(chatId: Long)

    // Removes the chat together with its messages and member relations
    @Transaction
    suspend fun deleteChat(chatId: Long) {
        __deleteChat(chatId)
        __deleteMessages(chatId)
        __deleteRelations(chatId)
    }
}
