/*
 * Push payload for a plain text chat message, adding only the text to the fields inherited from
 * ChatPushMessage.
 */
package io.brasarel.sdk.push.massages.chat

import io.brasarel.sdk.types.DB

class ChatTextPushMessage(
        val text: String,
        authorId: Long,
        authorName: String,
        chatId: Long,
        channelId: Long?,
        chatName: String,
        chatType: DB.ChatType,
        timestamp: Long
) : ChatPushMessage(authorId, authorName, chatId, channelId, chatName, chatType, timestamp)
