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
     * limit 1 returns an arbitrary single receipt when several share a message; null when none
     * exist.
     */
    @Query("select * from receipts where messageId = :messageId limit 1")
    suspend fun get(messageId: Long): ReceiptsEntity?

    @Query("select * from receipts")
    suspend fun all(): List<ReceiptsEntity>
}
