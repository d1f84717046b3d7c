package io.brasarel.sdk.messaging.db.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The current user's read receipt in a chat: the last message id they have read.
 */
@Entity(tableName = "my_message_rr")
class TableMyMessageRR(
    @PrimaryKey val chatId: Long,
    val messageId: Long
)
