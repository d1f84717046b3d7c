/*
 * Marks a message as read by the local user and announces it over PubNub. invoke works on the IO
 * dispatcher. Inside a Room transaction it loads or creates the chat's receipts row and stores
 * messageId as self, unless a larger id is already stored. Only when it stored the id does it
 * publish a chat receipt, and after that the user's map of read positions. A failure in that
 * second publish is only logged.
 */
package io.brasarel.sdk.messaging.actions

import android.util.Log

import androidx.room.withTransaction

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.tables.ReceiptsEntity
import io.brasarel.sdk.messaging.Descriptor
import io.brasarel.sdk.messaging.Timetoken
import io.brasarel.sdk.messaging.utils.fire
import io.brasarel.sdk.other.json

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Deprecated("")
class SaveMessageRead(
    private val db: AppDatabase,
) {
    private val pubnub = Brasarel.messaging.mPubNub

    private suspend fun sendChatReadReceipts(chatId: Long, messageId: Long) {
        val descriptor = Descriptor.CHAT_RECEIPTS.descriptor(chatId)
        val message = json {
            "chatId" /= chatId
            "lastReadMessage" /= messageId.toString()
            "serviceType" /= "readReceipt"
        }

        pubnub.publish(channel = descriptor, message = message).fire()
    }

    private suspend fun sendMyReadReceipts(chatId: Long) {
        val me = db.userInfoDao().get()
        // Builds a map from chatId string to self string using every receipts row with a non-null
        // self. For example, rows (5, self 10) and (7, self null) give {"5": "10"}.
        val abstract = db.receiptsDao().all()
            .filter { it.self != null }
            .associate { it.chatId.toString() to it.self.toString() }
            .toMutableMap()

        val descriptor = Descriptor.USER.descriptor(me.userId)
        // This chat's entry holds the current timetoken, not the message id.
        abstract[chatId.toString()] = Timetoken.now().timetoken.toString()

        val message = json {
            "readReceipts" /= abstract
            "serviceType" /= "user"
            "action" /= "readReceiptChange"
        }

        pubnub.publish(
            channel = descriptor,
            message = message,
            storeInHistory = true,
        ).fire()
    }

    suspend operator fun invoke(chatId: Long, messageId: Long): Unit = withContext(Dispatchers.IO) {
        var shouldNotify = false

        db.withTransaction {
            val current = db.receiptsDao().get(chatId) ?: ReceiptsEntity(chatId, null, null)

            shouldNotify = true

            // A newer message is already marked as read
            if (current.self != null && current.self > messageId) {
                shouldNotify = false
            }

            if (shouldNotify) {
                val update = current.copy(self = messageId)
                db.receiptsDao().save(update)
            }
        }

        // shouldNotify is set inside the transaction and read only after it ends, so publishing
        // happens after the save.
        if (!shouldNotify) return@withContext

        // This call is outside runCatching, so if it throws, sendMyReadReceipts does not run.
        sendChatReadReceipts(chatId, messageId)
        runCatching { sendMyReadReceipts(chatId) }
            .onSuccess { Log.d("SaveMessageRead", "success") }
            .onFailure { Log.d("SaveMessageRead", "error", it) }
    }
}
