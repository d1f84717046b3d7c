package io.brasarel.sdk.messaging.db.views

import io.brasarel.sdk.messaging.db.support.MessageData
import io.brasarel.sdk.types.DB

/**
 * Message with members
 */
data class ViewFullMessage(
    val messageId: Long,
    val chatId: Long,
    val authorId: Long,
    val type: DB.DBMessageType,
    val subType: DB.DBMessageSubType,
    val text: String?,
    val data: MessageData,
    val timetoken: Long,
    val name: String = "",
    val email: String,
    val avatar: String?,
    var isRead: Boolean?,
    var isSeen: Boolean?,
    val self: Boolean
)
