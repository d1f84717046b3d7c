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

    /**
     * A chat with null channelId is stored under id -1, so delete(-1) removes those chats.
     */
    @Query("DELETE FROM chats where IFNULL(channelId,-1)=:id")
    fun delete(id: Long)

    @Query("DELETE FROM chats")
    fun deleteAll()

    /**
     * Uses the same -1 mapping for a null channelId as delete.
     */
    @Query("SELECT * FROM chats WHERE IFNULL(channelId,-1)=:id")
    fun getChatById(id: Long): TableChat?

    @Query(
        "SELECT * FROM chats\n" +
            "INNER JOIN user_data\n" +
            "ON chats.userId=user_data.userId"
    )
    /**
     * userId is not used in the query; the join keeps only chats whose userId matches a user_data
     * row.
     */
    fun getChatsFlow(userId: Long): Flow<List<TableChat>?>

    @Query(
        "SELECT * FROM chats\n" +
            "INNER JOIN user_data\n" +
            "ON chats.userId=user_data.userId where IFNULL(channelId,-1) in (:chatIds)"
    )
    /**
     * Passing -1 in chatIds matches chats whose channelId is null.
     */
    fun getChatsByIdsFlow(userId: Long, chatIds: List<Long?>): Flow<List<TableChat>?>
}
