// Stand-in for the PubNub Kotlin SDK 7.x (com.pubnub:pubnub-kotlin), written from the project's
// calls to it. It works in-process only: no network, no PubNub servers.
package com.pubnub.api.models.consumer.pubsub.message_actions

import com.pubnub.api.models.consumer.message_actions.PNMessageAction

/** A message action "added" or "removed" on channel, delivered to SubscribeCallback.messageAction. */
class PNMessageActionResult(
    val event: String,
    val messageAction: PNMessageAction,
    val channel: String,
) {
    override fun toString() = "PNMessageActionResult(event=$event, channel=$channel, messageAction=$messageAction)"
}
