/*
 * Turns a Firebase RemoteMessage into a typed chat PushMessage and hands it to Brasarel, or passes
 * plain notifications on as they are. receive picks a branch from the data map's "type" and
 * "serviceType" keys. The matching handle method then parses the string fields, and it throws when
 * a required key is absent or a numeric field does not parse. Chat info pushes are further sorted
 * by which fields of their JSON "data" payload are set. The class keeps no state, so each call
 * stands alone.
 */
package io.brasarel.sdk.push

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import io.brasarel.sdk.GSON
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.push.massages.PushMessage
import io.brasarel.sdk.push.massages.chat.ChatAttachmentMessage
import io.brasarel.sdk.push.massages.chat.ChatPushMessage
import io.brasarel.sdk.push.massages.chat.ChatTextInfoMessage
import io.brasarel.sdk.push.massages.chat.ChatTextInfoMessage.Type.*
import io.brasarel.sdk.push.massages.chat.ChatTextPushMessage
import io.brasarel.sdk.types.DB

class BrasarelNotificationHandler {
    private fun isTextMessage(map: MutableMap<String, String>) =
        map["type"] == "text"

    private fun isAttachmentMessage(map: MutableMap<String, String>) =
        map["type"] == "post"

    private fun isChatInfoMessage(map: MutableMap<String, String>) =
        map["serviceType"] == "chat"

    private fun isCommentNotification(message: RemoteMessage) =
        message.notification != null && message.data["type"]?.equals("comment") ?: false

    private fun isContentNotification(message: RemoteMessage) =
        message.notification != null

    /**
     * Fields read with checkNotNull throw IllegalStateException when the key is absent, and toLong
     * throws NumberFormatException on non-numeric text; only "channel" may be missing, and then it
     * stays null.
     */
    private fun handleChatInfoMessage(map: MutableMap<String, String>, sentTime: Long): PushMessage {
        val action = checkNotNull(map["actionAuthor"]).toLong()
        val author = checkNotNull(map["actionAuthorName"])
        val chatId = checkNotNull(map["chat"]).toLong()
        val channel = map["channel"]?.toLong()
        val chatName = checkNotNull(map["chatName"])
        val chatType = GSON.instance().fromJson(map["chatType"], DB.ChatType::class.java)

        val data = Gson().fromJson(map["data"], ChatTextInfoMessage.Data::class.java)
        val subtype = map["subtype"]

        // Branch order decides the type: data holding both payload and item gives PayloadChange.
        // An oldPinned with a null type means a story was unpinned, and one with a type means an
        // item was. Users with subtype "join" give UserJoin when self is true and AdminAdd when it
        // is false; "leave" maps to UserLeave or AdminRemove the same way.
        val type: ChatTextInfoMessage.Type = when {
            data.payload != null -> PayloadChange
            data.item != null -> ItemPinned
            data.story != null -> StoryPinned
            data.oldPinned != null && data.oldPinned?.type == null -> StoryUnpinned
            data.oldPinned?.type != null -> ItemUnpinned
            data.users != null && subtype == "join" && data.self -> UserJoin
            data.users != null && subtype == "leave" && data.self -> UserLeave
            data.users != null && subtype == "join" -> AdminAdd
            data.users != null && subtype == "leave" -> AdminRemove
            data.accessType != null -> AccessTypeChanged
            else -> Unknown
        }

        return ChatTextInfoMessage(type, data, action, author, chatId, channel, chatName, chatType, sentTime)
    }

    private fun handleTextMessage(map: MutableMap<String, String>, sentTime: Long): PushMessage {
        val author = checkNotNull(map["author"]).toLong()
        val authorName = checkNotNull(map["authorName"])
        val text = checkNotNull(map["text"])
        val chatId = checkNotNull(map["chat"]).toLong()
        val channel = map["channel"]?.toLong()
        val chatName = checkNotNull(map["chatName"])
        val chatType = GSON.instance().fromJson(map["chatType"], DB.ChatType::class.java)

        return ChatTextPushMessage(text, author, authorName, chatId, channel, chatName, chatType, sentTime)
    }

    private fun handleAttachmentMessage(map: MutableMap<String, String>, sentTime: Long): PushMessage {
        val author = checkNotNull(map["author"]).toLong()
        val authorName = checkNotNull(map["authorName"])
        val chatId = checkNotNull(map["chat"]).toLong()
        val channel = map["channel"]?.toLong()
        val chatName = checkNotNull(map["chatName"])
        val chatType = GSON.instance().fromJson(map["chatType"], DB.ChatType::class.java)
        val text = checkNotNull(map["text"])

        // The JSON "data" string becomes the attachment, which is sent together with the required
        // "text" field.
        val attachment = GSON.instance()
            .fromJson(map["data"], ChatAttachmentMessage.PushAttachment::class.java)

        return ChatAttachmentMessage(text, attachment, author, authorName, chatId, channel, chatName, chatType, sentTime)
    }

    fun receive(rm: RemoteMessage, context: Context) {
        val data = rm.data

        // Order matters: a data map whose type is "text" is never treated as a chat info message,
        // even if its serviceType is "chat". Comment and content notifications go to
        // Brasarel.onPushReceived and leave message null.
        val message: PushMessage? = when {
            isTextMessage(data) -> handleTextMessage(data, rm.sentTime)
            isAttachmentMessage(data) -> handleAttachmentMessage(data, rm.sentTime)
            isChatInfoMessage(data) -> handleChatInfoMessage(data, rm.sentTime)
            isCommentNotification(rm) -> { Brasarel.onPushReceived(rm); null }
            isContentNotification(rm) -> { Brasarel.onPushReceived(rm); null }
            else -> null
        }

        // Skip chat pushes authored by the current user
        if ((message as? ChatPushMessage)?.authorId == Brasarel.getMe()?.id) return
        // A null message, from a notification or an unmatched push, stops here without being
        // dispatched.
        message ?: return

        Brasarel.onPushMessageReceived(message)
    }
}
