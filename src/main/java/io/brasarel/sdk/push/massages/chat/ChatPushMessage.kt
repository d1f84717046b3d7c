/*
 * Abstract base holding the author, chat, optional channel and timestamp fields common to chat
 * push messages, where channelId may be null.
 */
package io.brasarel.sdk.push.massages.chat

import io.brasarel.sdk.push.massages.PushMessage
import io.brasarel.sdk.types.DB

abstract class ChatPushMessage(
        val authorId: Long,
        val authorName: String,
        val chatId: Long,
        val channelId: Long?,
        val chatName: String,
        val chatType: DB.ChatType,
        val timestamp: Long
) : PushMessage
