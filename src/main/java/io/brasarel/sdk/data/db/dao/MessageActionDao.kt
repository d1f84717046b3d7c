package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasarel.sdk.data.db.tables.MessageActionEntity

@Dao
interface MessageActionDao {
    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(action: MessageActionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(actions: List<MessageActionEntity>)

    @Delete
    fun delete(action: MessageActionEntity)

    /**
     * Only the newest reaction counts: rows are ordered by timetoken descending and cut to one, so
     * older reactions on the same message are ignored; null when none exist.
     */
    @Query("select * from message_actions where message_id = :messageId and type = 'reactions' order by timetoken desc limit 1")
    suspend fun getLastMessageReaction(messageId: Long): MessageActionEntity?
}
