package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasarel.sdk.data.db.tables.MessageEntity

@Dao
interface MessagesDao {
    /**
     * REPLACE lets a re-received message overwrite the stored copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMessage(message: MessageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveMessages(messages: List<MessageEntity>)

    /**
     * Soft delete: the row stays and its id is recorded in deleted_messages, which messages_view
     * reports as deleted, so queries that read message still return it.
     */
    @Query("insert or replace into deleted_messages (message_id) values (:messageId)")
    fun markMessageDeleted(messageId: Long)

    /**
     * Newest message id in the chat by creation time; null for a chat with no messages.
     */
    @Query("select id from message where chatId = :chatId order by created desc limit 1")
    fun getLastMessageId(chatId: Long): Long?

    @Query("delete from message where chatId = :chatId")
    fun deleteMesssagesInChat(chatId: Long)

    @Query("delete from message")
    fun clear()
}
