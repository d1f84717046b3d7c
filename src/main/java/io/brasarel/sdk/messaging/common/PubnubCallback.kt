/*
 * Routes PubNub subscribe events. Messages on channels matching Descriptor.CHAT_CHANGES are
 * deserialized and handed to the receiver; all other messages go to a UserService. An
 * access-denied status leads to a disconnect, an unsubscribe from the affected channels and a
 * reconnect. Unexpected disconnects are reported to the receiver, and presence events are ignored.
 */
package io.brasarel.sdk.messaging.common

import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult

import io.brasarel.sdk.printToLog
import io.brasarel.sdk.messaging.Descriptor
import io.brasarel.sdk.messaging.Deserializer
import io.brasarel.sdk.messaging.UserService

class PubnubCallback(
    private val receiver: IPubnubMessageHendler
) : SubscribeCallback() {

    companion object {
        const val TAG = "PubnubCallback"
    }

    /**
     * Receives every message whose channel does not match the chat-changes descriptor.
     */
    private val userService = UserService()

    override fun message(pubnub: PubNub, m: PNMessageResult) {
        Descriptor.CHAT_CHANGES.match(m.channel).let {
            if (it) {
                // If deserialization yields null, the message is dropped. The return below keeps
                // it from reaching userService.
                Deserializer.deserizliseMessageChanges(m)?.let {
                    receiver.onChangeReceived(it)
                }
                return@message
            }
        }

        userService.onMessage(m)
    }

    override fun status(pubnub: PubNub, status: PNStatus) {
        status.toString().printToLog("PubnubMessaging")

        if (status.category == PNStatusCategory.PNAccessDeniedCategory) {
            status.affectedChannels?.let {
                // Null channel names are matched as empty strings.
                if (!it.any { c ->
                        Descriptor.USER.match(c ?: "")
                    }) {
                    return@let
                }
            }

            pubnub.disconnect()
            // Null entries are removed because the unsubscribe call takes a list of non-null
            // names.
            status.affectedChannels?.let { pubnub.unsubscribe(it.filterNotNull()) }
            pubnub.reconnect()
            status.affectedChannels.printToLog("PubnubMessaging", "failed connect to: ")
        }

        if (status.category == PNStatusCategory.PNUnexpectedDisconnectCategory) {
            receiver.onConnectionProblem(status)
        }
    }

    override fun presence(pubnub: PubNub, presence: PNPresenceEventResult) {

    }
}
