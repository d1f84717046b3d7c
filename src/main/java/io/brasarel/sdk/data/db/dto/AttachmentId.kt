package io.brasarel.sdk.data.db.dto

import androidx.room.ColumnInfo

/**
 * Room projection that maps the chatId and attachment_id columns of a query result onto a chat
 * and the attachment it refers to.
 */
data class AttachmentId(
    @ColumnInfo("chatId")
    val chatId: Long,
    @ColumnInfo("attachment_id")
    val attachmentId: Long
)
