/*
 * Builds read-receipt records by reading the newest message on each relevant PubNub channel: one
 * per-user service channel and one read-receipt channel per chat. Receipts published on the chat
 * channels fill `other`, and the user's own receipt map fills `self`. Each value is merged with
 * the stored receipt for that chat, keeping the higher message id.
 */
package io.brasarel.sdk.messaging.actions

import com.google.gson.JsonObject
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import io.brasarel.messaging.pmap
import io.brasarel.sdk.data.db.tables.ReceiptsEntity
import io.brasarel.sdk.messaging.PubnubDeserializer
import io.brasarel.sdk.messaging.PubnubMessaging
import io.brasarel.sdk.messaging.utils.await
import io.brasarel.sdk.other.optLong
import io.brasarel.sdk.other.optString

fun PNFetchMessageItem.asChatReceipts(): Pair<ChatId, MessageId>? {
    // Expects each fetched message to be a JSON object; the cast throws otherwise.
    val json = message as JsonObject
    if (json.optString("serviceType") != "readReceipt") return null

    val chatId = json.optLong("chatId") ?: return null
    val lastMessage = json.optLong("lastReadMessage") ?: return null

    return chatId to lastMessage
}

suspend fun featchReadReceipts(messaging: PubnubMessaging, userId: UserId? = null, chatIds: List<ChatId>? = null): List<ReceiptsEntity> {
    val channels = ArrayList<String>()
    userId?.also { channels.add("user-service.${it}") }
    chatIds?.also { channels += it.map { "read-receipts.$it" } }
    if (channels.isEmpty()) return emptyList()

    // Requests run in parallel in chunks of at most 500 channels, so 1200 channels make three
    // requests, and limit 1 returns only the newest message per channel.
    val requests = channels.chunked(500).pmap {
        messaging.mPubNub.fetchMessages(
            channels = it,
            page = PNBoundedPage(limit = 1)
        ).await()
    }
    val fetchResult = requests.flatMap { it.channels.values.flatten() }
    val chatReceipts = fetchResult.mapNotNull { it.asChatReceipts() }.toMap()
    val userReceipts = fetchResult.getUserReceipts().orEmpty()
    // A chat gets an entry if it appears in either source.
    val chatsUpdated = userReceipts.keys + (chatReceipts.keys)

    val receiptsFromDb = messaging.db.receiptsDao().all()
    return chatsUpdated.map { chatId ->
        val receipt = receiptsFromDb.firstOrNull { it.chatId == chatId }
        ReceiptsEntity(
            chatId = chatId,
            self = listOfNotNull(receipt?.self, userReceipts[chatId]).maxOrNull(),
            other = listOfNotNull(receipt?.other, chatReceipts[chatId]).maxOrNull()
        )
    }
}

/**
 * Returns null when no user-service message has the readReceiptChange action; only the first such
 * message is read.
 */
fun List<PNFetchMessageItem>.getUserReceipts(): Map<Long, Long>? {
    val receipts =
        filter { it.message.optString("serviceType") == "user" }
            .firstOrNull { it.message.optString("action") == "readReceiptChange" }
            ?.let { with(PubnubDeserializer) { it.message.opt("readReceipts") } }
            ?.asJsonObject ?: return null
    return receipts.entrySet()
        .filter { it.value.isJsonPrimitive && !it.value.isJsonNull }
        .mapNotNull {
            val messageId = it.value.asLong
            // Keys that are not numeric chat ids are dropped, so {"12": 300} yields 12 to 300.
            val chatId = it.key.toLongOrNull() ?: return@mapNotNull null
            chatId to messageId
        }
        .toMap()
}
