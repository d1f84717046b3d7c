package io.brasarel.sdk.messaging.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasarel.sdk.messaging.db.tables.TableAttachment

@Dao
internal interface AttachmentDao {
    /**
     * Replace semantics mean a re-saved attachment overwrites the stored one with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(attachment: TableAttachment)

    @Query("SELECT * FROM attachments WHERE id=:id LIMIT 1")
    fun load(id: Long) : TableAttachment?

    @Query("SELECT * FROM attachments WHERE id IN(:ids)")
    fun load(ids: List<Long>) : List<TableAttachment>

    /**
     * Returns every attachment of the chat across all its messages, in no set order.
     */
    @Query("SELECT * FROM attachments WHERE chatId=:chatId")
    fun getByChatId(chatId: Long) : List<TableAttachment>
}
