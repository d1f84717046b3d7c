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
     * Soft delete: the row stays and only its flag changes, so queries that read messages still
     * return it.
     */
    @Query("update messages set deleted = true where id = :messageId")
    fun markMessageDeleted(messageId: Long)

    /**
     * Newest message id in the chat by timestamp; null for a chat with no messages.
     */
    @Query("select id from messages where chatId = :chatId order by timestamp desc limit 1")
    fun getLastMessageId(chatId: Long): Long?

    @Query("delete from messages where chatId = :chatId")
    fun deleteMesssagesInChat(chatId: Long)

    @Query("delete from messages")
    fun clear()
}
