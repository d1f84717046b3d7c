// Stand-in for the PubNub Kotlin SDK 7.x (com.pubnub:pubnub-kotlin), written from the project's
// calls to it. It works in-process only: no network, no PubNub servers.
package com.pubnub.api.models.consumer.pubsub

import com.google.gson.JsonElement

/** A message delivered to SubscribeCallback.message, with the timetoken it was published at and its publisher's uuid. */
data class PNMessageResult(
    val channel: String,
    val message: JsonElement,
    val timetoken: Long?,
    val publisher: String? = null,
)

/**
 * A presence event ("join", "leave" or "state-change") of uuid on channel (the channel itself,
 * not its -pnpres twin), delivered to instances subscribed to "<channel>-pnpres".
 */
data class PNPresenceEventResult(
    val event: String?,
    val uuid: String?,
    val state: JsonElement?,
    val channel: String?,
)
