/*
 * Wraps one PubNub client and one SubscriptionManager behind a single API. Both are first built
 * from placeholder configurations. init fills the shared _pn_config, replaces both instances with
 * ones built from it, and subscribes to the user's service channel, so init must come first. The
 * private Callback is attached to both new instances, and onChatEvent and events forward to it, so
 * handlers can be set before or after init. addListener, removeListener, disconnect and destroy
 * act on whichever two instances are current at the time of the call.
 */
package io.brasarel.messaging

import android.util.Log
import com.google.gson.JsonElement
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.history.PNHistoryItemResult
import com.pubnub.api.models.consumer.history.PNHistoryResult
import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import io.brasarel.messaging.beans.chat.ChatEvent
import io.brasarel.messaging.beans.user.ServiceEvent

@Suppress("unused")
class Messaging {

    /**
     * Placeholder client until init replaces it. Most methods delegate straight to this field.
     */
    internal var _pn: PubNub = PubNub(PNConfiguration("-"))

    /**
     * Mutated in place by init and passed to both the client and the SubscriptionManager, so they
     * share one configuration object.
     */
    internal val _pn_config: PNConfiguration = PNConfiguration("-")

    private var _sm: SubscriptionManager = SubscriptionManager(PNConfiguration("-"))

    private val callback = Callback()

    fun addListener(callback: SubscribeCallback) {

        _pn.addListener(callback)

        _sm.addListener(callback)

    }

    fun addMessageAction(channel: String, messageAction: PNMessageAction) =
        _pn.addMessageAction(channel, messageAction)

    fun destroy() {

        _pn.destroy()

        _sm.destroy()

    }

    fun disconnect() {

        _pn.disconnect()

        _sm.disconnect()

    }

    fun fetchMessages(
        channels: List<String>, page: PNBoundedPage = PNBoundedPage(null, null, null),
        includeMeta: Boolean = false, includeMessageActions: Boolean = false, includeUuid: Boolean = true
    ) = _pn.fetchMessages(
        channels = channels,
        page = page,
        includeUUID = includeUuid,
        includeMeta = includeMeta,
        includeMessageActions = includeMessageActions
    )

    fun getAllBetween(
        channel: String,
        start: Long,
        end: Long,
        countItems: Int = 100
    ): List<PNHistoryItemResult> {

        // Moves backward through history: after each page it becomes that page's startTimetoken,
        // so the next request continues past the messages already loaded.
        var from: Long = start

        var result: PNHistoryResult? = null

        val messages = mutableListOf<PNHistoryItemResult>()

        // Each sync() call blocks the calling thread. Paging stops on a null result or a short
        // page. For example, with countItems 100 and 250 messages the pages hold 100, 100 and 50.
        // With exactly 200 messages, a third request returns 0 and ends the loop.
        do {

            _pn.history(
                channel = channel,
                start = from,
                end = end,
                count = countItems,
                includeTimetoken = true
            ).sync().also {

                result = it

                if (it != null) messages.addAll(it.messages ?: emptyList())

                if (it != null) from = it.startTimetoken

                Log.d("SYNC_DELETED", "$channel from $from to $end, loaded ${it?.messages?.size} of ${messages.size}")

            }

        } while (result != null && result!!.messages.size == countItems)

        return messages

    }

    fun getMessageActions(
        channel: String,
        page: PNBoundedPage = PNBoundedPage(null, null, null)
    ) = _pn.getMessageActions(channel, page)

    fun history(
        channel: String,
        start: Long? = null,
        end: Long? = null,
        countItems: Int = 100,
        reverse: Boolean = false,
        includeTimetoken: Boolean = false,
        includeMeta: Boolean = false
    ) = _pn.history(channel, start, end, countItems, reverse, includeTimetoken, includeMeta)

    fun init(config: Configuration) {

        _pn_config.authKey = config.authKey

        _pn_config.publishKey = config.publishKey

        _pn_config.subscribeKey = config.subscribeKey

        _pn_config.uuid = config.user.uuid

        // Leave events are not sent for this client.
        _pn_config.suppressLeaveEvents = true

        _pn_config.cipherKey = config.cipherKey ?: String()

        // Built only after every config field is set, so the new client uses the filled
        // configuration.
        _pn = PubNub(_pn_config).also {

            it.addListener(callback)

        }

        _sm = SubscriptionManager(_pn_config).also {

            it.addListener(callback)

        }

        // Each user receives service events on its own uuid-named channel.
        _pn.subscribe(channels = listOf("user-service.${config.user.uuid}"))

    }

    /**
     * storeInHistory defaults to false, so a message is kept in history only when the caller asks
     * for it.
     */
    fun publish(channel: String, message: JsonElement, storeInHistory: Boolean? = false, usePost: Boolean = false) =
        _pn.publish(channel = channel, message = message, shouldStore = storeInHistory, usePost = usePost)

    fun removeListener(callback: SubscribeCallback) {

        _pn.removeListener(callback)

        _sm.removeListener(callback)

    }

    fun removeMessageAction(channel: String, timetoken: Long, actionTimetoken: Long) =
        _pn.removeMessageAction(channel, timetoken, actionTimetoken)

    /**
     * Subscribes on the main client, not the SubscriptionManager. Earlier channel-service
     * subscriptions are left in place.
     */
    fun setChannel(chat: Long) {

        _pn.subscribe(channels = listOf("channel-service.$chat"))

    }

    fun setPresenceState(channels: List<String>, state: JsonElement) =
        _pn.setPresenceState(channels = channels, state = state)

    /**
     * Chat subscriptions go through the SubscriptionManager; tchats is passed through with a
     * default of 0.
     */
    suspend fun subscribe(chats: List<Long>, tchats: Long = 0) = _sm.subscribe(chats, tchats)

    fun unsubscribe(chat: Long) =

        _sm.unsubscribe(chat)

    // MARK: - Setter

    var onChatEvent: ((ChatEvent) -> Unit)
        get() = callback.onChatEvent
        set(value) { callback.onChatEvent = value }

    /**
     * Stored on the long-lived callback object, so the handler survives init replacing the client
     * instances.
     */
    var events: ((ServiceEvent) -> Unit)
        get() = callback.events
        set(value) { callback.events = value }

}
