/*
 * Upserts posts into items and reads them by id. getMissingAttachments lists chatId and
 * attachment_id for every message whose attachment_id is set, without checking whether items
 * already holds that attachment.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import io.brasarel.sdk.data.db.dto.AttachmentId
import io.brasarel.sdk.data.db.tables.ItemEntity
import io.brasarel.sdk.data.db.tables.PostTable

@Dao
interface ItemsDao {

    /**
     * Saves the given [posts]. Conflicting entities will be updated.
     */
    @Upsert(entity = ItemEntity::class)
    suspend fun save(posts: List<PostTable>)

    @Query("SELECT * FROM items WHERE items.id=:itemId")
    suspend fun getById(itemId: Long): ItemEntity?

    @Query("SELECT chatId, attachment_id FROM message WHERE attachment_id IS NOT NULL")
    suspend fun getMissingAttachments(): List<AttachmentId>
}
