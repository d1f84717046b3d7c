package io.brasarel.sdk.messaging

import io.brasarel.messaging.Messaging
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.messaging.apis.AttachmentService
import io.brasarel.sdk.messaging.apis.BrasarelChatApi
import io.brasarel.sdk.messaging.internal.attachment.PostAttachmentBody
import io.brasarel.sdk.messaging.utils.await
import io.brasarel.sdk.other.json
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Publishes the user's own chat traffic. The client is read through messaging on every send, so a
 * reconnect that replaces it is picked up.
 */
internal class MessageSender(
    private val db: AppDatabase,
    private val api: BrasarelChatApi,
    private val attachmentApi: AttachmentService,
    private val messaging: () -> Messaging
) {

    /**
     * Publishes a "text" message on the chat channel, authored by the stored chat user.
     */
    suspend fun sendTextMessage(chatId: Long, text: String) {
        // The stored chat user provides both author fields.
        val me = db.userInfoDao().get()
        val message = json {
            "type" /= "text"
            "chatId" /= chatId
            "author" /= me.userId
            "authorName" /= me.userName
            "text" /= text
        }
        // storeInHistory = true keeps the message in the channel's history. The chat read receipt
        // below is published without it.
        messaging().publish(Descriptor.CHAT.descriptor(chatId), message, storeInHistory = true).await()
    }

    /**
     * Uploads the attachment through the messaging client's postAttachment and throws its failure.
     */
    suspend fun sendAttachment(chatId: Long, body: PostAttachmentBody) = suspendCoroutine<Unit> { cont ->
        Brasarel.messaging.postAttachment(body, chatId) { error ->
            if (error == null) cont.resume(Unit) else cont.resumeWithException(error)
        }
    }

    /**
     * Tells the chat's members which message was read last.
     */
    suspend fun sendChatReadReceipt(messaging: Messaging, chatId: Long, messageId: Long) {
        val message = json {
            "chatId" /= chatId
            "lastReadMessage" /= messageId.toString()
            "serviceType" /= "readReceipt"
        }
        // Published without storeInHistory, unlike the text message and the user's own receipts.
        messaging.publish(Descriptor.CHAT_RECEIPTS.descriptor(chatId), message).await()
    }

    /**
     * Publishes the whole map of chat id to last read message id on the user's own channel.
     */
    suspend fun sendMyReadReceipt(messaging: Messaging, userId: Long, receipts: Map<String, String>) {
        val message = json {
            "readReceipts" /= receipts
            "serviceType" /= "user"
            "action" /= "readReceiptChange"
        }
        // Each call sends the whole receipts map, not just the chat that changed.
        messaging.publish(Descriptor.USER.descriptor(userId), message, storeInHistory = true).await()
    }
}
