/*
 * Defines a Room view that lists messages newest first by messageId, adding author profile columns
 * and read flags. Left joins keep messages with no author or receipt row, and ifnull turns the
 * missing values into empty strings or 0.
 */
package io.brasarel.sdk.messaging.db.views

import androidx.room.DatabaseView
import io.brasarel.sdk.messaging.db.support.MessageData
import io.brasarel.sdk.types.DB

/**
 * Message with members
 */
@DatabaseView(
    viewName = "view_messages",
    value = "select\n" +
            "messages.*,\n" +
            "ifnull(users.name,\"\") as name,\n" +
            "ifnull(users.email,\"\") as email,\n" +
            "ifnull(users.avatar,\"\") as avatar,\n" +
            "ifnull((messages.messageId<=rr1.messageId),0) as isRead,\n" +
            "ifnull((messages.messageId<=rr2.messageId),0) as isSeen,\n" +
            "messages.authorId=user_data.userId as self\n" +
            "from messages\n" +
            "left join users on messages.authorId=users.id\n" +
            "left join read_receipts rr1 on messages.chatId=rr1.chatId and rr1.self=1\n" +
            "left join read_receipts rr2 on messages.chatId=rr2.chatId and rr2.self=0\n" +
            "join user_data\n" +
            "ORDER BY messages.messageId DESC\n"
)
/**
 * isRead compares messageId with the chat's self=1 receipt and isSeen with the self=0 receipt, so
 * a receipt at 10 marks message 10 true and message 11 false. self is true when authorId equals
 * user_data.userId.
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
