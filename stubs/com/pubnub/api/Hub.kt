// Stand-in for the PubNub Kotlin SDK 7.x (com.pubnub:pubnub-kotlin), written from the project's
// calls to it. It works in-process only: no network, no PubNub servers.
package com.pubnub.api

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.Action
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.history.PNFetchMessagesResult
import com.pubnub.api.models.consumer.history.PNHistoryItemResult
import com.pubnub.api.models.consumer.history.PNHistoryResult
import com.pubnub.api.models.consumer.message_actions.PNAddMessageActionResult
import com.pubnub.api.models.consumer.message_actions.PNGetMessageActionsResult
import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import com.pubnub.api.models.consumer.message_actions.PNRemoveMessageActionResult
import com.pubnub.api.models.consumer.presence.PNSetStateResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import java.util.TreeMap
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The in-memory "network" that every PubNub instance of the JVM talks to: stored messages,
 * message actions and presence state per subscribe key and channel, and the instances that
 * are subscribed. Requests run on the caller's thread under one lock; the listener calls they
 * cause go into one queue, run in order by the thread that caused them (see drain).
 */
internal object Hub {

    private const val PRESENCE_SUFFIX = "-pnpres"

    private class Stored(val timetoken: Long, val message: JsonElement, val meta: JsonElement?, val publisher: String)

    private class ChannelData {
        /** Stored messages by timetoken. */
        val messages = TreeMap<Long, Stored>()
        /** Message actions by action timetoken. */
        val actions = TreeMap<Long, PNMessageAction>()
        /** Presence state by uuid. */
        val states = HashMap<String, JsonElement>()
    }

    private val lock = Any()
    private val gson = Gson()
    private val log = Logger.getLogger("com.pubnub.api")
    private var lastTimetoken = 0L
    private val keysets = HashMap<String, HashMap<String, ChannelData>>()
    private val clients = LinkedHashSet<PubNub>()

    private val queue = ArrayDeque<() -> Unit>()
    private val drainLock = ReentrantLock()

    // ---- timetokens, validation, helpers (callers hold the lock where state is touched)

    /** A 17-digit timetoken, epoch milliseconds * 10000, made unique and increasing by a counter. */
    private fun nextTimetoken(): Long {
        lastTimetoken = maxOf(System.currentTimeMillis() * 10_000L, lastTimetoken + 1)
        return lastTimetoken
    }

    private fun check(ok: Boolean, message: String, statusCode: Int = 0) {
        if (!ok) throw PubNubException(message, statusCode)
    }

    private fun checkSubscribeKey(pubnub: PubNub) =
        check(pubnub.configuration.subscribeKey.isNotBlank(), "Subscribe Key not configured.")

    private fun checkPublishKey(pubnub: PubNub) =
        check(pubnub.configuration.publishKey.isNotBlank(), "Publish Key not configured.")

    private fun checkChannel(channel: String) = check(channel.isNotBlank(), "Channel missing.")

    private fun channel(pubnub: PubNub, name: String): ChannelData =
        keysets.getOrPut(pubnub.configuration.subscribeKey) { HashMap() }.getOrPut(name) { ChannelData() }

    private fun existingChannel(pubnub: PubNub, name: String): ChannelData? =
        keysets[pubnub.configuration.subscribeKey]?.get(name)

    private fun toJson(value: Any?): JsonElement? = when (value) {
        null -> null
        is JsonElement -> value.deepCopy()
        else -> gson.toJsonTree(value)
    }

    /**
     * The items of [items] (ascending by key) in the page: start exclusive, end inclusive. When
     * both bounds are given the `start` side is open and the `end` side closed whichever is
     * larger, and the newest [limit] are kept; with one bound or none, the newest [limit] unless
     * [oldestFirst]. The result stays in ascending order.
     */
    private fun <T> page(items: TreeMap<Long, T>, start: Long?, end: Long?, limit: Int, oldestFirst: Boolean): List<T> {
        val slice = when {
            start != null && end != null ->
                if (start >= end) items.subMap(end, true, start, false) else items.subMap(start, false, end, true)
            start != null -> items.headMap(start, false)
            end != null -> items.tailMap(end, true)
            else -> items
        }.values.toList()
        return if (oldestFirst && (start == null || end == null)) slice.take(limit) else slice.takeLast(limit)
    }

    /** Clients that receive what is published on [channel] of [subscribeKey]. */
    private fun receivers(subscribeKey: String, channel: String): List<PubNub> =
        clients.filter { it.connected && it.configuration.subscribeKey == subscribeKey && channel in it.subscribed }

    private fun enqueue(client: PubNub, call: (SubscribeCallback) -> Unit) {
        synchronized(queue) {
            queue.addLast {
                for (listener in client.listeners) {
                    try {
                        call(listener)
                    } catch (e: Exception) {
                        log.log(Level.WARNING, "listener $listener of $client threw", e)
                    }
                }
            }
        }
    }

    private fun sendMessage(client: PubNub, channel: String, stored: Stored) {
        client.cursor = maxOf(client.cursor, stored.timetoken)
        val result = PNMessageResult(channel, stored.message.deepCopy(), stored.timetoken, stored.publisher)
        enqueue(client) { it.message(client, result) }
    }

    private fun sendPresence(subscribeKey: String, channel: String, event: String, uuid: String, state: JsonElement?) {
        for (client in receivers(subscribeKey, channel + PRESENCE_SUFFIX)) {
            val result = PNPresenceEventResult(event, uuid, state?.deepCopy(), channel)
            enqueue(client) { it.presence(client, result) }
        }
    }

    private fun sendStatus(client: PubNub, status: PNStatus) = enqueue(client) { it.status(client, status) }

    internal fun failure(e: PubNubException) = PNStatus(
        category = when (e.statusCode) {
            0, 400 -> PNStatusCategory.PNBadRequestCategory
            403 -> PNStatusCategory.PNAccessDeniedCategory
            else -> PNStatusCategory.PNUnknownCategory
        },
        error = true,
        exception = e,
    )

    /**
     * Runs the queued listener calls in order on this thread. A call made from inside a listener
     * returns at once (the running drain reaches the new calls after that listener); when another
     * thread is draining, that thread runs them, so no thread ever waits for another here.
     */
    fun drain() {
        // Listeners run on a thread that made a request. The real SDK calls them from its own
        // threads.
        while (true) {
            if (drainLock.isHeldByCurrentThread || !drainLock.tryLock()) return
            try {
                while (true) {
                    val task = synchronized(queue) { queue.removeFirstOrNull() } ?: break
                    task()
                }
            } finally {
                drainLock.unlock()
            }
            // Calls queued by another thread while this one was letting go of the lock.
            if (synchronized(queue) { queue.isEmpty() }) return
        }
    }

    // ---- subscriptions

    fun subscribe(pubnub: PubNub, channels: List<String>, withTimetoken: Long) = synchronized(lock) {
        if (channels.isEmpty()) return
        if (pubnub.configuration.subscribeKey.isBlank()) {
            sendStatus(pubnub, failure(PubNubException("Subscribe Key not configured.")).copy(affectedChannels = channels))
            return
        }
        clients.add(pubnub)
        val added = channels.distinct().filter { pubnub.subscribed.add(it) }
        if (!pubnub.connected) {
            pubnub.connected = true
            if (pubnub.cursor == 0L) pubnub.cursor = nextTimetoken()
        }
        sendStatus(pubnub, PNStatus(PNStatusCategory.PNConnectedCategory, error = false, affectedChannels = channels))
        val subscribeKey = pubnub.configuration.subscribeKey
        val uuid = pubnub.configuration.uuid
        for (name in added.filterNot { it.endsWith(PRESENCE_SUFFIX) }) {
            sendPresence(subscribeKey, name, "join", uuid, existingChannel(pubnub, name)?.states?.get(uuid))
        }
        if (withTimetoken > 0L) {
            channels.distinct()
                .flatMap { name -> existingChannel(pubnub, name)?.messages?.tailMap(withTimetoken, false)?.values.orEmpty().map { name to it } }
                .sortedBy { it.second.timetoken }
                .forEach { (name, stored) -> sendMessage(pubnub, name, stored) }
        }
    }

    fun unsubscribe(pubnub: PubNub, channels: List<String>) = synchronized(lock) {
        val removed = channels.distinct().filter { pubnub.subscribed.remove(it) }
        if (removed.isEmpty() || pubnub.configuration.suppressLeaveEvents) return
        val uuid = pubnub.configuration.uuid
        for (name in removed.filterNot { it.endsWith(PRESENCE_SUFFIX) }) {
            existingChannel(pubnub, name)?.states?.remove(uuid)
            sendPresence(pubnub.configuration.subscribeKey, name, "leave", uuid, null)
        }
        sendStatus(pubnub, PNStatus(PNStatusCategory.PNAcknowledgmentCategory, error = false, affectedChannels = removed))
    }

    fun disconnect(pubnub: PubNub) = synchronized(lock) {
        pubnub.connected = false
    }

    fun reconnect(pubnub: PubNub) = synchronized(lock) {
        if (pubnub.connected || pubnub.subscribed.isEmpty()) return
        pubnub.connected = true
        sendStatus(pubnub, PNStatus(PNStatusCategory.PNReconnectedCategory, error = false, affectedChannels = pubnub.subscribed.toList()))
        val since = pubnub.cursor
        pubnub.subscribed
            .flatMap { name -> existingChannel(pubnub, name)?.messages?.tailMap(since, false)?.values.orEmpty().map { name to it } }
            .sortedBy { it.second.timetoken }
            .forEach { (name, stored) -> sendMessage(pubnub, name, stored) }
    }

    /**
     * No presence event follows disconnect or destroy here, while the PubNub service sends
     * "timeout" once a client's heartbeats stop.
     */
    fun destroy(pubnub: PubNub) = synchronized(lock) {
        pubnub.connected = false
        pubnub.subscribed.clear()
        clients.remove(pubnub)
    }

    // ---- requests

    fun publish(pubnub: PubNub, channel: String, message: Any, meta: Any?, shouldStore: Boolean?): PNPublishResult =
        synchronized(lock) {
            checkPublishKey(pubnub)
            checkSubscribeKey(pubnub)
            checkChannel(channel)
            // No size limit is checked here, while PubNub refuses a message over 32 KiB.
            val stored = Stored(nextTimetoken(), toJson(message)!!, toJson(meta), pubnub.configuration.uuid)
            if (shouldStore != false) channel(pubnub, channel).messages[stored.timetoken] = stored
            receivers(pubnub.configuration.subscribeKey, channel).forEach { sendMessage(it, channel, stored) }
            PNPublishResult(stored.timetoken)
        }

    fun history(
        pubnub: PubNub, channel: String, start: Long?, end: Long?, count: Int,
        reverse: Boolean, includeTimetoken: Boolean, includeMeta: Boolean,
    ): PNHistoryResult = synchronized(lock) {
        checkSubscribeKey(pubnub)
        checkChannel(channel)
        val limit = if (count in 1..100) count else 100
        val messages = existingChannel(pubnub, channel)?.messages ?: TreeMap()
        val items = page(messages, start, end, limit, oldestFirst = reverse)
        PNHistoryResult(
            messages = items.map {
                PNHistoryItemResult(
                    entry = it.message.deepCopy(),
                    timetoken = if (includeTimetoken) it.timetoken else null,
                    meta = if (includeMeta) it.meta?.deepCopy() else null,
                )
            },
            startTimetoken = items.firstOrNull()?.timetoken ?: 0L,
            endTimetoken = items.lastOrNull()?.timetoken ?: 0L,
        )
    }

    /**
     * Per channel, the messages in the page (start exclusive, end inclusive), at most 100 for one
     * channel and 25 per channel for several or with actions; only end given pages forward from
     * it, otherwise the newest are returned.
     */
    fun fetchMessages(
        pubnub: PubNub, channels: List<String>, page: PNBoundedPage,
        includeUUID: Boolean, includeMeta: Boolean, includeMessageActions: Boolean,
    ): PNFetchMessagesResult = synchronized(lock) {
        checkSubscribeKey(pubnub)
        check(channels.isNotEmpty() && channels.none { it.isBlank() }, "Channel missing.")
        check(!includeMessageActions || channels.size == 1, "Only one channel is supported when including message actions.")
        val max = if (includeMessageActions || channels.size > 1) 25 else 100
        val limit = page.limit?.takeIf { it in 1..max } ?: max
        val result = LinkedHashMap<String, List<PNFetchMessageItem>>()
        for (name in channels.distinct()) {
            val data = existingChannel(pubnub, name) ?: continue
            val items = page(data.messages, page.start, page.end, limit, oldestFirst = page.start == null && page.end != null)
            if (items.isEmpty()) continue
            val actions = if (includeMessageActions) data.actions.values.groupBy { it.messageTimetoken } else emptyMap()
            result[name] = items.map { stored ->
                PNFetchMessageItem(
                    uuid = if (includeUUID) stored.publisher else null,
                    message = stored.message.deepCopy(),
                    meta = if (includeMeta) stored.meta?.deepCopy() else null,
                    timetoken = stored.timetoken,
                    actions = if (!includeMessageActions) null else actions[stored.timetoken].orEmpty()
                        .groupBy { it.type }
                        .mapValues { (_, ofType) ->
                            ofType.groupBy { it.value }.mapValues { (_, ofValue) ->
                                ofValue.map { Action(it.uuid.orEmpty(), it.actionTimetoken.toString()) }
                            }
                        },
                )
            }
        }
        PNFetchMessagesResult(result)
    }

    /** Stores the action with this client's uuid and a new action timetoken; the same action twice is a 409. */
    fun addMessageAction(pubnub: PubNub, channel: String, action: PNMessageAction): PNAddMessageActionResult =
        synchronized(lock) {
            checkPublishKey(pubnub)
            checkSubscribeKey(pubnub)
            checkChannel(channel)
            check(action.type.isNotBlank() && action.value.isNotBlank(), "Message action type or value missing.")
            val uuid = pubnub.configuration.uuid
            val data = channel(pubnub, channel)
            check(
                data.actions.values.none {
                    it.messageTimetoken == action.messageTimetoken && it.type == action.type &&
                        it.value == action.value && it.uuid == uuid
                },
                "Action Already Added", 409,
            )
            val stored = PNMessageAction(action).also {
                it.uuid = uuid
                it.actionTimetoken = nextTimetoken()
            }
            data.actions[stored.actionTimetoken!!] = stored
            sendAction(pubnub, channel, "added", stored)
            PNAddMessageActionResult(stored)
        }

    /** Removes the action if it is there (a missing one is not an error). */
    fun removeMessageAction(pubnub: PubNub, channel: String, messageTimetoken: Long, actionTimetoken: Long): PNRemoveMessageActionResult =
        synchronized(lock) {
            checkPublishKey(pubnub)
            checkSubscribeKey(pubnub)
            checkChannel(channel)
            val data = existingChannel(pubnub, channel)
            val action = data?.actions?.get(actionTimetoken)?.takeIf { it.messageTimetoken == messageTimetoken }
            if (action != null) {
                data.actions.remove(actionTimetoken)
                sendAction(pubnub, channel, "removed", action)
            }
            PNRemoveMessageActionResult()
        }

    private fun sendAction(pubnub: PubNub, channel: String, event: String, action: PNMessageAction) {
        for (client in receivers(pubnub.configuration.subscribeKey, channel)) {
            val result = PNMessageActionResult(event, PNMessageAction(action), channel)
            enqueue(client) { it.messageAction(client, result) }
        }
    }

    /** The channel's actions by action timetoken: start exclusive, end inclusive, the newest limit (default and most 100). */
    fun getMessageActions(pubnub: PubNub, channel: String, page: PNBoundedPage): PNGetMessageActionsResult =
        synchronized(lock) {
            checkSubscribeKey(pubnub)
            checkChannel(channel)
            val limit = page.limit?.takeIf { it in 1..100 } ?: 100
            val actions = existingChannel(pubnub, channel)?.actions ?: TreeMap()
            PNGetMessageActionsResult(page(actions, page.start, page.end, limit, oldestFirst = false).map { PNMessageAction(it) })
        }

    /** Keeps the state of this client's uuid on each channel and sends "state-change" to the channels' presence subscribers. */
    fun setPresenceState(pubnub: PubNub, channels: List<String>, state: Any): PNSetStateResult = synchronized(lock) {
        checkSubscribeKey(pubnub)
        check(channels.isNotEmpty() && channels.none { it.isBlank() }, "Channel missing.")
        val json = toJson(state)
        check(json != null && json.isJsonObject, "State must be a JSON object.", 400)
        val uuid = pubnub.configuration.uuid
        for (name in channels.distinct()) {
            channel(pubnub, name).states[uuid] = json!!.deepCopy()
            sendPresence(pubnub.configuration.subscribeKey, name, "state-change", uuid, json)
        }
        PNSetStateResult(json!!.deepCopy())
    }
}
