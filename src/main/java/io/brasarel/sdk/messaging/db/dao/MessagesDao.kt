package io.brasarel.sdk.messaging.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasarel.sdk.messaging.db.tables.TableMessage

@Dao
internal interface MessagesDao {
    @Query("DELETE FROM messages WHERE chatId=:chatId AND messageId=:messageId")
    fun _deleteMessage(chatId: Long, messageId: Long)

    /**
     * Each id string must parse as a Long; toLong throws NumberFormatException otherwise, and the
     * deletes before it stay done.
     */
    fun delete(deletes: List<Pair<Long, String>>) {
        deletes.forEach { _deleteMessage(it.first, it.second.toLong()) }
    }

    @Query("DELETE FROM messages where chatId=:chatId")
    fun deleteByChat(chatId: Long)

    @Query("select * from messages where chatId=:chatId order by timetoken asc")
    fun getByChatId(chatId: Long): List<TableMessage?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(message: TableMessage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(messages: List<TableMessage>)
}
