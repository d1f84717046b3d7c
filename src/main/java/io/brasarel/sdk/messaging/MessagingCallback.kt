/*
 * Listener for messaging events. Every method has an empty default body, so implementers override
 * only what they need. The chat-membership callbacks take vararg ids, so one call can cover
 * several chats.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.messaging.db.tables.TableAttachment
import io.brasarel.sdk.messaging.db.views.ViewFullMessage
import io.brasarel.sdk.types.DB

@Deprecated("")
interface MessagingCallback {

    fun onConnected() {}

    fun onDisconnected() {}

    fun onMessageReceived(chatId: Long, message: ViewFullMessage) {}

    fun onMessageDeleted(chatId: Long, messageId: Long) {}

    fun onTypingReceived(chatId : Long) {}

    fun onAttachmentReceived(chatId: Long, attachment: TableAttachment){}

    fun onChatsChange(vararg ids : Long){}

    fun onChatsLeave(vararg ids: Long){}

    fun onChatsJoin(vararg ids : Long){}

    fun onAccessChanged(chatId: Long, access: DB.MemberAccess){}

}
