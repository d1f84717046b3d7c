package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasarel.sdk.data.db.tables.ReceiptsEntity

@Dao
interface ReceiptsDao {
    /**
     * REPLACE keeps one receipt per primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(receipt: ReceiptsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(receipts: List<ReceiptsEntity>)

    /**
     * The receipt of the chat whose id is passed as messageId; chat_id is the key, so at most one
     * row matches; null when none exists.
     */
    @Query("select * from read_receipts where chat_id = :messageId limit 1")
    suspend fun get(messageId: Long): ReceiptsEntity?

    @Query("select * from read_receipts")
    suspend fun all(): List<ReceiptsEntity>
}
