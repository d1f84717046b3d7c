/*
 * Waits 500 ms, caches the chat, fetches its messages, then subscribes; any exception returns as a
 * failed Result.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.messaging.actions.fetchMessages
import kotlinx.coroutines.delay

internal suspend fun PubnubMessaging.subscribeChat(chatId: Long) = runCatching {
    delay(500)
    // Taken before the load and fetch, so the start point handed to subscribe precedes both.
    val timetoken = Timetoken.now()
    chatRepo.loadChatAndCache(Brasarel.activeChannel, chatId)
    fetchMessages(false, null, listOf(chatId), ::ignoreConnectingStatus)
    mPubNub.subscribe(listOf(chatId), timetoken.timetoken)
}
