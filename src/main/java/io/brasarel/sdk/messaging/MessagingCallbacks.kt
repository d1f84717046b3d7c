/*
 * Acts as one MessagingCallback that passes each event on to every registered listener. register
 * and unregister change the list under the instance lock. Each event method copies the list under
 * that same lock, then calls the listeners outside it, so a listener may register or unregister
 * during a dispatch without changing who is notified in that round.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.messaging.db.tables.TableAttachment
import io.brasarel.sdk.messaging.db.views.ViewFullMessage
import io.brasarel.sdk.types.DB
import java.util.Vector

@Deprecated("")
class MessagingCallbacks: MessagingCallback {

    private val mCallbacks = Vector<MessagingCallback>()

    // Snapshot the callbacks under the lock, then notify them outside of it
    private fun sync(block: (MessagingCallback) -> Unit) {
        synchronized(this) { mCallbacks.toTypedArray() }
            .let {
                for(cb in it)
                    block(cb)
            }
    }

    override fun onAccessChanged(chatId: Long, access: DB.MemberAccess) {
        sync { it.onAccessChanged(chatId, access) }
    }
    override fun onAttachmentReceived(chatId: Long, attachment: TableAttachment) {
        sync { it.onAttachmentReceived(chatId, attachment) }
    }
    override fun onChatsChange(vararg ids: Long) {
        sync { it.onChatsChange(*ids) }
    }
    override fun onChatsJoin(vararg ids: Long) {
        sync { it.onChatsJoin(*ids) }
    }
    override fun onChatsLeave(vararg ids: Long) {
        sync { it.onChatsLeave(*ids) }
    }
    override fun onConnected() {
        sync { it.onConnected() }
    }
    override fun onDisconnected() {
        sync { it.onDisconnected() }
    }
    override fun onMessageDeleted(chatId: Long, messageId: Long) {
        sync { it.onMessageDeleted(chatId, messageId) }
    }
    override fun onMessageReceived(chatId: Long, message: ViewFullMessage) {
        sync { it.onMessageReceived(chatId, message) }
    }
    override fun onTypingReceived(chatId: Long) {
        sync { it.onTypingReceived(chatId) }
    }

    @Synchronized
    fun register(callback: MessagingCallback) {
        // The contains check and the add run together under the instance lock, so a listener that
        // is equal to one already held is ignored rather than notified twice.
        if (!mCallbacks.contains(callback)) {
            mCallbacks.addElement(callback)
        }
    }

    @Synchronized
    fun unregister(callback: MessagingCallback) {
        // Removing a callback that was never registered does nothing.
        mCallbacks.remove(callback)
    }
}
