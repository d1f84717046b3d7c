/*
 * Receives PubNub subscribe callbacks, turns each JSON message into a typed event according to its
 * channel, and passes that event to a handler lambda the owner assigns. The message's timetoken is
 * added to the JSON as a property before Gson decodes it. Status updates are only logged, and for
 * access-denied statuses the affected channels are included in the log.
 */
package io.brasarel.messaging

import android.util.Log

import com.google.gson.JsonObject
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult

import io.brasarel.messaging.beans.chat.ChatEvent
import io.brasarel.messaging.beans.user.ServiceEvent
import io.brasarel.messaging.mapper.GsonMapper
import io.brasarel.messaging.mapper.pretty

class Callback : SubscribeCallback() {

	/**
	 * Event handlers
	 */

	var events : (ServiceEvent) -> Unit = {}

	/**
	 * Both handlers start as no-op lambdas, so any event that arrives before the owner assigns a
	 * handler is dropped.
	 */
	var onChatEvent : (ChatEvent) -> Unit = {}

	/**
	 * Message callback
	 */

	override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
		val channel = pnMessageResult.channel

		// asJsonObject returns the message's own object, so addProperty changes the message
		// itself. Each later branch re-adds the same key and value, which overwrites it with no
		// change. This copy is used only for logging.
		val content = with(pnMessageResult.message.asJsonObject) {
			addProperty("timetoken", pnMessageResult.timetoken)

			GsonMapper.gson.fromJson(this, JsonObject::class.java)
		}

		Log.d("Messaging.Callback", "channel = $channel, message = $content")

		// The conditions are checked in order and only the first match runs. A channel that
		// matches none of them is logged and then ignored.
		when {
			channel.isMessages() -> {
				val message = with(pnMessageResult.message.asJsonObject) {
					addProperty("timetoken", pnMessageResult.timetoken)

					GsonMapper.gson.fromJson(this, ChatEvent::class.java)
				}

				message(pubnub, message)
			}
			channel.isUser() -> {
				val event = with(pnMessageResult.message.asJsonObject) {
					addProperty("timetoken", pnMessageResult.timetoken)

					GsonMapper.gson.fromJson(this, ServiceEvent::class.java)
				}

				serviceEvent(pubnub, event)
			}
			channel.isChannel() -> {
				val event = with(pnMessageResult.message.asJsonObject) {
					addProperty("timetoken", pnMessageResult.timetoken)

					GsonMapper.gson.fromJson(this, ServiceEvent::class.java)
				}

				serviceEvent(pubnub, event)
			}
		}
	}

	/**
	 * Status callback
	 */

	override fun status(pubnub: PubNub, pnStatus: PNStatus) {
		Log.d("Messaging.Callback", "status() called with: pubnub = $pubnub, pnStatus = $pnStatus")

		with (pnStatus) {
			// Every category other than access denied is ignored.
			when(category) {
				PNStatusCategory.PNAccessDeniedCategory -> handleAccessDenied(pubnub, this)
				else -> {}
			}
		}
	}

	private fun handleAccessDenied(pubnub: PubNub, pnStatus: PNStatus) {
		Log.d("Messaging.Callback", "access denied $pubnub: ${pnStatus.affectedChannels}")
	}

	/**
	 * Pass Message events to a callback
	 */

	fun message(pubnub: PubNub, event: ChatEvent) {
		// The handler runs before logging, so if the handler throws, the event is not logged.
		onChatEvent(event)

		Log.d("Messaging.Callback", "event =${event.javaClass.simpleName}: ${event.pretty()}")
	}

	/**
	 * Pass ServiceEvent events to a callback
	 */

	private fun serviceEvent(pubnub: PubNub, event: ServiceEvent) {
		events(event)

		Log.d("Messaging.Callback", "event =${event.javaClass.simpleName}: ${event.pretty()}")
	}
}
