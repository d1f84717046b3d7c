package io.brasarel.sdk.messaging.db.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The other side's read receipt in a chat: the last message id read by another member.
 */
@Entity(tableName = "other_message_rr")
class TableOtherMessageRR(
    @PrimaryKey val chatId: Long,
    val messageId: Long
)
