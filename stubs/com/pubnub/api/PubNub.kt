// Stand-in for the PubNub Kotlin SDK 7.x (com.pubnub:pubnub-kotlin), written from the project's
// calls to it. It works in-process only: no network, no PubNub servers.
package com.pubnub.api

import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.history.PNFetchMessagesResult
import com.pubnub.api.models.consumer.history.PNHistoryResult
import com.pubnub.api.models.consumer.message_actions.PNAddMessageActionResult
import com.pubnub.api.models.consumer.message_actions.PNGetMessageActionsResult
import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import com.pubnub.api.models.consumer.message_actions.PNRemoveMessageActionResult
import com.pubnub.api.models.consumer.presence.PNSetStateResult
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A client. All instances in the JVM share one in-memory network (Hub); instances whose
 * configurations have the same subscribeKey see the same channels.
 */
class PubNub(val configuration: PNConfiguration) {

    val instanceId: String = UUID.randomUUID().toString()

    internal val listeners = CopyOnWriteArrayList<SubscribeCallback>()

    // Subscription state, guarded by the hub's lock.
    internal val subscribed = LinkedHashSet<String>()
    internal var connected = false
    /** Timetoken of the last message this instance was handed; reconnect() catches up from here. */
    internal var cursor = 0L

    fun addListener(listener: SubscribeCallback) {
        listeners.add(listener)
    }

    fun removeListener(listener: SubscribeCallback) {
        listeners.remove(listener)
    }

    /**
     * Starts receiving the channels' messages and message actions; "<channel>-pnpres" receives
     * the channel's presence events. With withTimetoken, stored messages published after it are
     * delivered first.
     */
    fun subscribe(channels: List<String> = emptyList(), withTimetoken: Long = 0L) {
        // Unlike the SDK's subscribe, this takes no channelGroups or withPresence; presence events
        // come only from subscribing to "<channel>-pnpres" by name.
        Hub.subscribe(this, channels, withTimetoken)
        Hub.drain()
    }

    fun unsubscribe(channels: List<String> = emptyList()) {
        Hub.unsubscribe(this, channels)
        Hub.drain()
    }

    /** Stops delivery, keeping the subscriptions. */
    fun disconnect() {
        Hub.disconnect(this)
    }

    /** Resumes delivery, first handing over the stored messages missed since disconnect(). */
    fun reconnect() {
        Hub.reconnect(this)
        Hub.drain()
    }

    /** Leaves the network without presence events; listeners stay registered. */
    fun destroy() {
        Hub.destroy(this)
    }

    /** shouldStore = null stores the message (the keyset's default); usePost makes no difference here. */
    fun publish(
        channel: String,
        message: Any,
        meta: Any? = null,
        shouldStore: Boolean? = null,
        usePost: Boolean = false,
    ): Endpoint<Unit, PNPublishResult> = Endpoint { Hub.publish(this, channel, message, meta, shouldStore) }

    fun history(
        channel: String,
        start: Long? = null,
        end: Long? = null,
        count: Int = 100,
        reverse: Boolean = false,
        includeTimetoken: Boolean = false,
        includeMeta: Boolean = false,
    ): Endpoint<Unit, PNHistoryResult> =
        Endpoint { Hub.history(this, channel, start, end, count, reverse, includeTimetoken, includeMeta) }

    fun fetchMessages(
        channels: List<String>,
        page: PNBoundedPage = PNBoundedPage(),
        includeUUID: Boolean = true,
        includeMeta: Boolean = false,
        includeMessageActions: Boolean = false,
    ): Endpoint<Unit, PNFetchMessagesResult> =
        Endpoint { Hub.fetchMessages(this, channels, page, includeUUID, includeMeta, includeMessageActions) }

    fun addMessageAction(channel: String, messageAction: PNMessageAction): Endpoint<Unit, PNAddMessageActionResult> =
        Endpoint { Hub.addMessageAction(this, channel, messageAction) }

    fun removeMessageAction(
        channel: String,
        messageTimetoken: Long,
        actionTimetoken: Long,
    ): Endpoint<Unit, PNRemoveMessageActionResult> =
        Endpoint { Hub.removeMessageAction(this, channel, messageTimetoken, actionTimetoken) }

    fun getMessageActions(
        channel: String,
        page: PNBoundedPage = PNBoundedPage(),
    ): Endpoint<Unit, PNGetMessageActionsResult> = Endpoint { Hub.getMessageActions(this, channel, page) }

    /** Sets this client's (configuration.uuid) state on each channel; state must be a JSON object. */
    fun setPresenceState(channels: List<String> = emptyList(), state: Any): Endpoint<Unit, PNSetStateResult> =
        Endpoint { Hub.setPresenceState(this, channels, state) }

    override fun toString() = "PubNub(instanceId=$instanceId, uuid=${configuration.uuid})"
}
