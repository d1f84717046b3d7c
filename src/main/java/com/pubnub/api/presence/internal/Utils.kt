/*
 * Wraps three PubNub presence calls: leaving channels, sending a heartbeat and setting presence
 * state. Each builds the endpoint for the given channels and channel groups, starts it with async
 * and returns that endpoint, so the caller can cancel the pending request.
 */
package com.pubnub.api.presence.internal

import com.pubnub.api.PubNub
import com.pubnub.api.endpoints.presence.Heartbeat
import com.pubnub.api.endpoints.presence.Leave
import com.pubnub.api.endpoints.presence.SetState
import com.pubnub.api.endpoints.remoteaction.Cancelable
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.presence.PNSetStateResult

fun PubNub.iAmAway(channels: List<String>, channelGroups: List<String>, callback: (success: Boolean, pnStatus: PNStatus) -> Unit): Cancelable =
    Leave(this).apply {
        setChannels(channels)
        setChannelGroups(channelGroups)
    }.apply { async(callback) }

fun PubNub.iAmHere(channels: List<String>, channelGroups: List<String>, callback: (success: Boolean, pnStatus: PNStatus) -> Unit): Cancelable =
    Heartbeat(this, channels, channelGroups)
        .apply { async(callback) }

/**
 * The state is attached to this client's own configured uuid, not to another user.
 */
fun PubNub.setPresenceState(
    channels: List<String>,
    channelGroups: List<String>,
    state: Any,
    callback: (result: PNSetStateResult, pnStatus: PNStatus) -> Unit
): Cancelable =
    SetState(
        this,
        channels,
        channelGroups,
        state,
        configuration.uuid
    ).apply { async(callback) }
