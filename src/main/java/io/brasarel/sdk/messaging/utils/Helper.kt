/*
 * Converts PubNub live, history and fetch results into JSON objects, then into PubnubMessage
 * values. The timetoken is written to both "timestamp" and "id". Live messages and history pairs
 * also get the channel as "descriptor", but fetched items do not. Gson's asJsonObject returns the
 * payload object itself, so these properties are added to the result's own message, and a payload
 * that is not a JSON object throws IllegalStateException. The file also unsubscribes from the
 * three chat-related channels of an id.
 */
package io.brasarel.sdk.messaging.utils

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pubnub.api.PubNub
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.history.PNFetchMessagesResult
import com.pubnub.api.models.consumer.history.PNHistoryItemResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult

import io.brasarel.sdk.GSON
import io.brasarel.sdk.messaging.Descriptor
import io.brasarel.sdk.messaging.internal.PubnubMessage
import io.brasarel.sdk.messaging.internal.asPubnubMessage
import io.brasarel.sdk.model.MessageChange

@Deprecated("")
internal fun PNMessageResult.entry(): JsonObject {
    val item = message.asJsonObject
    // The channel name becomes "descriptor", so the message keeps track of where it arrived.
    item.addProperty("descriptor", channel)
    item.addProperty("timestamp", timetoken)
    item.addProperty("id", timetoken)
    return item
}

@Deprecated("")
internal fun PubNub.fullHistory(descriptor: String, start: Long): List<PubnubMessage> {
    return listOf()
}

@Deprecated("")
internal fun PubNub.loadServiceMessages(start: Long, end: Long): List<MessageChange> {
    return listOf()
}

@Deprecated("")
internal fun Pair<String, PNHistoryItemResult>.message(): PubnubMessage {
    val item = second.entry.asJsonObject
    item.addProperty("descriptor", first)
    item.addProperty("timestamp", second.timetoken)
    item.addProperty("id", second.timetoken)
    return item.asPubnubMessage()
}

@Deprecated("")
internal fun PNFetchMessagesResult.messages(): Map<String, List<PubnubMessage>> {
    // Each channel keeps its key, and every fetched item is stamped by PNFetchMessageItem.entry
    // and decoded by Gson; the !! throws a NullPointerException if decoding yields null.
    return channels.mapValues { (_, value) ->
        value.map { GSON.instance().fromJson(it.entry(), PubnubMessage::class.java)!! }
    }
}

@Deprecated("")
internal fun PubNub.saveFetchMessages(channels: List<String>, limit: Int = 1): PNFetchMessagesResult {
    error("Not Implemented")
}

@Deprecated("")
internal fun PubNub.unsubscribe(id: Long) {
    // The chat, presence and receipts channels for the same id are all removed in one call.
    unsubscribe(listOf(
        Descriptor.CHAT.descriptor(id),
        Descriptor.CHAT_PRESENCE.descriptor(id),
        Descriptor.CHAT_RECEIPTS.descriptor(id)
    ))
}

internal fun PNFetchMessageItem.entry(): JsonObject {
    val item = message.asJsonObject
    item.addProperty("timestamp", timetoken)
    item.addProperty("id", timetoken)
    return item
}

@Deprecated("")
internal fun PNMessageResult.message(): PubnubMessage {
    return entry().asPubnubMessage()
}

@Deprecated("")
internal fun PNHistoryItemResult.entry(): JsonElement {
    val item = entry.asJsonObject
    item.addProperty("timestamp", timetoken)
    item.addProperty("id", timetoken)
    return item
}
