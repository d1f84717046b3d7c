/*
 * Room entity for the "messages" table, with one row per messageId and chatId pointing at the
 * owning chat.
 */
package io.brasarel.sdk.messaging.db.tables

import androidx.room.Entity
import androidx.room.PrimaryKey
import io.brasarel.sdk.messaging.db.support.MessageData
import io.brasarel.sdk.types.DB

/**
 * No foreign key to chats is declared, so chatId is not enforced.
 */
@Entity(tableName = "messages")
class TableMessage(
    @PrimaryKey val messageId: Long,
    val chatId: Long,
    val authorId: Long,
    val type: DB.DBMessageType,
    val subType: DB.DBMessageSubType,
    val text: String,
    val data: MessageData,
    val timetoken: Long
)
