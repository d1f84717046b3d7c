package io.brasarel.sdk.messaging.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasarel.sdk.messaging.db.tables.TableChat
import kotlinx.coroutines.flow.Flow

@Dao
internal interface ChatsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(chats: TableChat)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(chats: List<TableChat>)

    @Query("DELETE FROM chats where chatId=:id")
    fun delete(id: Long)

    @Query("DELETE FROM chats")
    fun deleteAll()

    @Query("SELECT * FROM chats WHERE chats.chatId=:id")
    fun getChatById(id: Long): TableChat?

    @Query("SELECT * FROM chats WHERE chats.channelId = :userId OR chats.channelId IS NULL")
    /**
     * Chats of the channel whose id is passed as userId, plus chats with no channel.
     */
    fun getChatsFlow(userId: Long): Flow<List<TableChat>?>

    @Query("SELECT * FROM chats WHERE (chats.channelId = :userId OR chats.channelId IS NULL) AND chats.chatId IN(:chatIds)")
    /**
     * Like getChatsFlow, limited to the given chat ids.
     */
    fun getChatsByIdsFlow(userId: Long, chatIds: List<Long?>): Flow<List<TableChat>?>
}
