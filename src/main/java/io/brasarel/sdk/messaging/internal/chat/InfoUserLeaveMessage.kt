/*
 * Chat message for a user leaving a chat. It adds no fields, so its class alone conveys the event.
 */
package io.brasarel.sdk.messaging.internal.chat

import io.brasarel.sdk.types.DB

class InfoUserLeaveMessage(
    messageId: Long,
    chatId: Long,
    authorId: Long,
    authorName: String,
    type: DB.ChatType,
    timestamp: Long
) : ChatPubnubMessage(
    messageId,
    chatId,
    authorId,
    authorName,
    type,
    timestamp
)
