/*
 * Room entity holding the nullable self and other values per chat, one row per chat_id.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "read_receipts")
data class ReceiptsEntity(
    @PrimaryKey @ColumnInfo(name = "chat_id") val chatId: Long,
    val self: Long?,
    val other: Long?
)
