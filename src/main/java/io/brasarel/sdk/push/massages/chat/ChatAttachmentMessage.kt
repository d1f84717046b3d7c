/*
 * Push payload for a chat message that carries text plus one attachment, with the shared author,
 * chat and timestamp fields passed straight to ChatPushMessage. Gson annotations map the nested
 * attachment's fields to the JSON keys id, type and title.
 */
package io.brasarel.sdk.push.massages.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.types.DB

class ChatAttachmentMessage(
        val text: String,
        val attachment: PushAttachment,
        authorId: Long,
        authorName: String,
        chatId: Long,
        channelId: Long?,
        chatName: String,
        chatType: DB.ChatType,
        timestamp: Long
) : ChatPushMessage(authorId, authorName, chatId, channelId, chatName, chatType, timestamp) {

    data class PushAttachment(
            @SerializedName("id")
            val id: Long,
            @SerializedName("type")
            val type: DB.AttachmentType,
            @SerializedName("title")
            val title: String
    )
}
