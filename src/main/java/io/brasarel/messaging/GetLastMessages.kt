/*
 * Fetches the newest stored message for each chat id from PubNub history. getLastMessages splits
 * the ids into batches of 500, pmap runs one fetchMessages per batch at the same time, and the
 * per-batch lists are joined. fetchMessages turns PubNub's callback into a suspend call, and a
 * failed batch resumes with an empty list.
 */
package io.brasarel.messaging

import android.util.Log
import com.pubnub.api.PubNub
import com.pubnub.api.models.consumer.PNBoundedPage
import io.brasarel.messaging.beans.chat.ChatEvent
import io.brasarel.messaging.mapper.GsonMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Loads the latest message of each chat's presence channel; failures yield an empty list.
private suspend fun fetchMessages(pn: PubNub, chats: List<Long>) = suspendCoroutine<List<ChatEvent>> { cont ->
    pn.fetchMessages(
        channels = chats.map { "chat.$it-pnpres" },
        page = PNBoundedPage(null, null, 1)
    ).async { result, status ->
        if (result != null) cont.resume(result.channels.values.flatten().map {
            // The history item's timetoken is written into the message's JSON object before Gson
            // mapping, so ChatEvent can read it as a normal field.
            val element = it.message.asJsonObject.apply { addProperty("timetoken", it.timetoken) }
            GsonMapper.gson.fromJson(element, ChatEvent::class.java)
        })
        else {
            Log.e("PubNub.fetchMessages", "failed fetch messages", status.exception)
            cont.resume(emptyList<ChatEvent>())
        }
    }
}

/**
 * For example, 1200 ids become batches of 500, 500 and 200. The three lists are joined in batch
 * order.
 */
internal suspend fun Messaging.getLastMessages(chats: List<Long>) =
    chats.chunked(500).pmap { fetchMessages(_pn, it) }.flatten()

/**
 * Every async is started before any is awaited, so all calls run concurrently. awaitAll keeps
 * input order. coroutineScope cancels the other calls if one throws.
 */
suspend fun <A, B> Iterable<A>.pmap(
    context: CoroutineDispatcher = Dispatchers.Default,
    f: suspend (A) -> B
): List<B> = coroutineScope { map { async(context) { f(it) } }.awaitAll() }
