package io.brasarel.sdk.data.db.tables

import androidx.room.Entity
import io.brasarel.sdk.data.types.ChatAccess

@Entity(tableName = "chat_member", primaryKeys = ["chatId", "userId"])
data class ChatToMemberEntity(
    val chatId: Long,
    val userId: Long,
    val deleted: Boolean,
    val access: ChatAccess,
)
