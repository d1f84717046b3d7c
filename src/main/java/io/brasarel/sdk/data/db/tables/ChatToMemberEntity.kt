package io.brasarel.sdk.data.db.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import io.brasarel.sdk.data.types.ChatAccess

@Entity(tableName = "chat_to_member", primaryKeys = ["chat_id", "member_id"])
data class ChatToMemberEntity(
    @ColumnInfo(name = "chat_id") val chatId: Long,
    @ColumnInfo(name = "member_id") val userId: Long,
    val deleted: Boolean,
    val access: ChatAccess,
)
