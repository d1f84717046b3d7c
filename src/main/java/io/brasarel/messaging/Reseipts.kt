/*
 * Reads the newest entry on each chat's read-receipt channel and turns it into ChatReadReceips
 * objects. receipts builds one channel name per chat id and fetches them in batches of 500.
 * chatReceipts wraps one PubNub fetch for each batch.
 */
package io.brasarel.messaging

import android.util.Log
import com.pubnub.api.models.consumer.PNBoundedPage
import io.brasarel.messaging.beans.ChatReadReceips
import io.brasarel.messaging.mapper.GsonMapper
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Turns the callback-based PubNub fetch into a suspend call. It resumes with every channel's
 * messages merged into one list, or throws the status exception, or IllegalStateException when
 * there is none.
 */
private suspend fun chatReceipts(messaging: Messaging, descriptors: List<String>): List<ChatReadReceips> =
    suspendCoroutine { le ->
        messaging.fetchMessages(
            descriptors,
            PNBoundedPage(limit = 1)
        ).async { result, status ->
            if (result != null) {
                le.resume(result.channels.values.flatten().map {
                    val json = it.message.asJsonObject
                    // The timetoken is stored on the message envelope, not in the payload, so it
                    // is copied into the JSON before Gson maps it.
                    json.addProperty("timetoken", it.timetoken)
                    GsonMapper.gson.fromJson(json, ChatReadReceips::class.java)
                })
            } else {
                le.resumeWithException(
                    status.exception ?: IllegalStateException("unknown")
                )
            }
        }
    }


suspend fun receipts(messaging: Messaging, ids: List<Long>): List<Pair<Long, Long>> {
    val descriptors = ids.map { getReceipts(it) }
    // Batches run one after another, because chatReceipts suspends. For example, 1200 ids make
    // three fetches of 500, 500 and 200 channels.
    val receipts = descriptors.chunked(500).map {
        chatReceipts(messaging, it)
    }.flatten()
    Log.d("Messaging.receipts", "receipts: $receipts")
    return emptyList()
}
