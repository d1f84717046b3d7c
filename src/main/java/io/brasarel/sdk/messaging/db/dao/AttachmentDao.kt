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

    @Query("select * from attachments where id = :id")
    fun load(id: Long) : TableAttachment?

    @Query("select * from attachments where id in (:ids)")
    fun load(ids: List<Long>) : List<TableAttachment>

    /**
     * Returns every attachment of the chat across all its messages, in no set order.
     */
    @Query(
        "select * from attachments " +
        "where chatId = :chatId "
    )
    fun getByChatId(chatId: Long) : List<TableAttachment>
}
