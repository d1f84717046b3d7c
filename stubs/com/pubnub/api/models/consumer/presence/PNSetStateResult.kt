// Stand-in for the PubNub Kotlin SDK 7.x (com.pubnub:pubnub-kotlin), written from the project's
// calls to it. It works in-process only: no network, no PubNub servers.
package com.pubnub.api.models.consumer.presence

import com.google.gson.JsonElement

/** The state that setPresenceState stored. */
data class PNSetStateResult(val state: JsonElement)
