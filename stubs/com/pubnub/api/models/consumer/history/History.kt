// Stand-in for the PubNub Kotlin SDK 7.x (com.pubnub:pubnub-kotlin), written from the project's
// calls to it. It works in-process only: no network, no PubNub servers.
package com.pubnub.api.models.consumer.history

import com.google.gson.JsonElement

/** The result of history(): messages oldest first, and the first and last timetoken (0 when empty). */
data class PNHistoryResult(
    val messages: List<PNHistoryItemResult>,
    val startTimetoken: Long,
    val endTimetoken: Long,
)

/** One history() message; timetoken only with includeTimetoken, meta only with includeMeta. */
data class PNHistoryItemResult(
    val entry: JsonElement,
    val timetoken: Long? = null,
    val meta: JsonElement? = null,
)

/** The result of fetchMessages(): per channel, its messages oldest first. Channels without messages are absent. */
data class PNFetchMessagesResult(
    val channels: Map<String, List<PNFetchMessageItem>>,
)

/**
 * One fetchMessages() message. uuid (the publisher) only with includeUUID, meta only with
 * includeMeta, actions (type -> value -> actions) only with includeMessageActions.
 */
data class PNFetchMessageItem(
    val uuid: String?,
    val message: JsonElement,
    val meta: JsonElement?,
    val timetoken: Long,
    val actions: Map<String, Map<String, List<Action>>>? = null,
)

/** A message action as fetchMessages() lists it: who added it, and when (a timetoken, as text). */
data class Action(
    val uuid: String,
    val actionTimetoken: String,
)
