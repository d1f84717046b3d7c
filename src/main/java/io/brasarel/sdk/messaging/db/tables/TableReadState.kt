package io.brasarel.sdk.messaging.db.tables

import androidx.room.Entity

/**
 * Its composite key allows at most two rows per chat, told apart by self.
 */
@Entity(tableName = "read_receipts", primaryKeys = ["chatId", "self"])
class TableReadState(
    val chatId: Long,
    val self: Boolean,
    val messageId: Long
)
